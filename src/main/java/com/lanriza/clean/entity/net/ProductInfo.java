package com.lanriza.clean.entity.net;

/**
 * A product (VIP plan) the server offers; serverTimestamp is set from the reply by HttpResultFunc.
 */
public class ProductInfo {
    private String productId;
    private String name;
    private float price;
    private long serverTimestamp;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public long getServerTimestamp() {
        return serverTimestamp;
    }
}
