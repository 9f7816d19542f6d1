package com.dallaren.game.model;

/** The server's reply: code (1 = success), msg and the payload. */
public class ResultWrapper<T> {
    public int code;
    public String msg;
    public T data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
