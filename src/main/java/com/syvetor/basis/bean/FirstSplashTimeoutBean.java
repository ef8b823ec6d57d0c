package com.syvetor.basis.bean;

/**
 * First-splash timeout rule for one user group (seconds).
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
