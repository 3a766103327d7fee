package com.lanriza.clean.net;

/**
 * Envelope of every server reply: errorCode 0 means success and data holds the result; timestamp
 * is the server time of the reply.
 */
public class HttpResult<T> {
    private int errorCode;
    private String message;
    private T data;
    private long timestamp;

    public boolean isSuccess() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
