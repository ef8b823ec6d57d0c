/** Stand-in for the Umeng share SDK (not served): the platforms the project names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
