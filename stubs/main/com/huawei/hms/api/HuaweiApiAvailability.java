package com.huawei.hms.api;

import android.content.Context;

/** Stand-in for Huawei HMS base `HuaweiApiAvailability`: the stand-in services are always there. */
public class HuaweiApiAvailability {
    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
