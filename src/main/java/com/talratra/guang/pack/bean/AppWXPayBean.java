package com.talratra.guang.pack.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * WeChat pay order as the order server signs it (parsed by WxPayManager into a PayReq).
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    @JSONField(name = "package")
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
