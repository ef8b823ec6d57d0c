package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The Alipay account an Alipay sign-in returned: its open id and user id, sent to the server to bind it.
 */
public class AlipayAuthBean {

    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
