/*
 * Gson fills these fields from the JSON names code, msg and data; there are no setters.
 */
package com.ixlelia.jbk.http;

/**
 * The server's answer to every call: code 200 is success, 401 means not logged in, anything else
 * is a failure whose msg is shown.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
