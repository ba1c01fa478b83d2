/*
 * Generic envelope of an API reply, with the payload typed by T.
 */
package com.sellevan.xingcheng.data.bean;

/**
 * 接口返回的公共结构
 */
public class BaseResponse<T> {

    // 成功的返回码
    private static final String CODE_SUCCESS = "0000";

    private String retCode;   // 返回码
    private String retMsg;    // 返回信息
    private T data;           // 数据

    public boolean isSuccess() {
        // Equality is called on the constant, so a null retCode simply gives false.
        return CODE_SUCCESS.equals(retCode);
    }

    public String getRetMsg() {
        return retMsg;
    }

    public T getData() {
        return data;
    }
}
