package com.sun.shu.bean;

/**
 * Envelope of every API reply: a code, a message to show on failure, and the data.
 */
public class BaseBean<T> {
    /**
     * An int, so it is 0 when the reply lacks it, and such a reply is never a success.
     */
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only code 200 is a success; every other code, including BaseObserver's -1, is a failure.
     */
    public boolean isSuccess() {
        return code == 200;
    }
}
