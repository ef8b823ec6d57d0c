/*
 * Two cache modes; their ordinals depend on declaration order, NORMAL 0 and GZ_REVIEW_FORCE 1.
 */
package com.syvetor.web.webviewcache;

/**
 * 网页缓存方式：普通缓存，或强制使用审核包缓存（请求头里以序号传递）
 */
public enum GZCacheType {
    NORMAL,
    GZ_REVIEW_FORCE
}
