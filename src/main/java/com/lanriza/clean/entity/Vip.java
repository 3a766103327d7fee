package com.lanriza.clean.entity;

/**
 * One subscription plan of the VIP screen. tagType 1 marks the plan "HOT", 0 shows its discount.
 */
public class Vip {
    private final String productId;
    private final String name;
    private final String description;
    private final float price;
    private final float originalPrice;
    private final int tagType;

    public Vip(String productId, String name, String description, float price, float originalPrice, int tagType) {
        this.productId = productId;
        this.name = name;
        this.description = description;
        this.price = price;
        this.originalPrice = originalPrice;
        this.tagType = tagType;
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPrice() {
        return price;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    /**
     * Percent saved against the original price, e.g. 4.49 down to 1.99 gives 55.68.
     */
    public float getDiscount() {
        return originalPrice <= 0 ? 0 : (originalPrice - price) * 100f / originalPrice;
    }

    public int getTagType() {
        return tagType;
    }
}
