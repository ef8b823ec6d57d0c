package com.talratra.guang.pack.bean;

/**
 * One entry of the privacy-page config in assets: the page text for a category.
 */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
