package com.lorrerio.v2.config;

/**
 * Codes of the app brands.
 */
public final class AppBrandCodes {
    public static final String target = "target";

    private AppBrandCodes() {
    }
}
