/*
 * Reply entities extend this; code and success are set independently and stay 0 and false until
 * filled.
 */
package com.talratra.guang.base.net;

/**
 * 服务器 JSON 应答解析成的实体的基类：结果码与是否成功
 */
public class BaseModel {
    private int code;
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
