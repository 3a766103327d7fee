package com.lanriza.clean.entity.net;

/**
 * A VIP subscription the server holds for an account; serverTimestamp is set from the reply by
 * HttpResultFunc.
 */
public class VipInfo {
    private String account;
    private String productId;
    private long expireTime;
    private long serverTimestamp;

    public String getAccount() {
        return account;
    }

    public String getProductId() {
        return productId;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }
}
