package com.huawei.hms.location;

/** Stand-in for Huawei HMS Location Kit `LocationSettingsResponse`: the settings are adequate. */
public final class LocationSettingsResponse {
}
