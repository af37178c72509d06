package com.airbnb.android.showkase.ui;

import androidx.compose.ui.unit.Dp;

/**
 * Four fixed spacing values, each double the one before: 4, 8, 16, 32.
 */
public final class DimensionsKt {
    private static final float a = Dp.f(4);
    private static final float b = Dp.f(8);
    private static final float c = Dp.f(16);
    private static final float d = Dp.f(32);

    public static final float a() {
        return a;
    }

    public static final float b() {
        return b;
    }

    public static final float c() {
        return c;
    }

    public static final float d() {
        return d;
    }
}
