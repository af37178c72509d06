package com.huawei.hms.api;

/** Stand-in for Huawei HMS base `ConnectionResult` status codes. */
public final class ConnectionResult {
    public static final int SUCCESS = 0;

    private ConnectionResult() {}
}
