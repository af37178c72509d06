package com.huawei.hms.location;

/** Stand-in for Huawei HMS Location Kit `LocationCallback`. */
public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {}
}
