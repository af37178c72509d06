package com.lorrerio.v2.config;

/**
 * Region codes of the markets in RegionalMarkets.
 */
public final class RegionCodes {
    public static final String europe = "europe";
    public static final String africa = "africa";
    public static final String asia = "asia";

    private RegionCodes() {
    }
}
