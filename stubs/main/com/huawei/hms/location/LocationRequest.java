package com.huawei.hms.location;

/** Stand-in for Huawei HMS Location Kit `LocationRequest`: the code asks with the defaults only. */
public class LocationRequest {
}
