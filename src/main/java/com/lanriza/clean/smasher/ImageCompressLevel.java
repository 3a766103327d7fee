package com.lanriza.clean.smasher;

/**
 * How hard ImageCompresser squeezes an image: the JPEG quality (0-100), the size the image is
 * scaled to in percent of its width and height, and the mark added to the output file name.
 */
public enum ImageCompressLevel {
    LOW(90, 90, "low"),
    MEDIUM(80, 70, "medium"),
    HIGH(60, 50, "high");

    private final int quality;
    private final int targetLevel;
    private final String mark;

    ImageCompressLevel(int quality, int targetLevel, String mark) {
        this.quality = quality;
        this.targetLevel = targetLevel;
        this.mark = mark;
    }

    public int getQuality() {
        return quality;
    }

    public int getTargetLevel() {
        return targetLevel;
    }

    public String getMark() {
        return mark;
    }
}
