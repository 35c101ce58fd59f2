package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * Stand-in for the MaterialStyledDialogs library (not served here): how long the header's
 * appearing animation takes.
 */
public enum Duration {
    /**
     * Only SLOW exists here; the library also has NORMAL and FAST.
     */
    SLOW(1000);

    public final int millis;

    Duration(int millis) {
        this.millis = millis;
    }
}
