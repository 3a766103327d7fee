package com.lanriza.clean.net;

/**
 * A server reply that reports failure (see HttpResultFunc).
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
