package com.huawei.hms.maps;

/** Stand-in for Huawei HMS Map Kit `OnMapReadyCallback`. */
public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
