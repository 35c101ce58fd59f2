package com.github.javiersantos.materialstyleddialogs.enums;

/**
 * Stand-in for the MaterialStyledDialogs library (not served here): how the header is laid out.
 */
public enum Style {
    /** The header image with the title under it. */
    HEADER_WITH_TITLE
}
