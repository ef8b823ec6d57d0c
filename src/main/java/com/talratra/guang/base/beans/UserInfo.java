/*
 * A plain holder: every field is public and has a getter and setter that read or write it
 * unchanged, so a value set through either route is seen through both. Nothing is checked or
 * converted. The four long time fields and sex keep whatever numbers the server sent, strings stay
 * null and flags stay false until filled.
 */
package com.talratra.guang.base.beans;

/**
 * The signed-in user as the server describes it (read from JSON): ids, login and server times,
 * city, and the bound WeChat / Alipay accounts.
 */
public class UserInfo {

    public String userId;
    public String deviceId;
    public long timestamp;
    public long installTime;
    public long ctime;
    public long currentTimeStamp;
    public String currentCity;
    /**
     * The two bind flags do not depend on the id fields beside them: filling aliUserId or the
     * weixin ids does not set a flag, and a flag can be true while its ids are null.
     */
    public boolean bindWeixinFlag;
    public boolean bindAliFlag;
    public String aliUserId;
    /**
     * Kept as given; this bean neither expires nor refreshes it.
     */
    public String accessToken;
    public String headImgUrl;
    /**
     * An int whose values this class does not interpret.
     */
    public int sex;
    public String weixinName;
    public String weixinOpenId;
    public String weixinUnionId;

    /**
     * None of the accessors below hold logic, and any setter accepts null or any number, so
     * readers must handle null strings and zero times themselves.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }
}
