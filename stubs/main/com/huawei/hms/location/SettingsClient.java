package com.huawei.hms.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ResolvableApiException;

/**
 * Stand-in for Huawei HMS Location Kit `SettingsClient`: the check succeeds when the device's location
 * setting is on; otherwise it fails with a resolution that opens the system's location settings.
 */
public class SettingsClient {
    /** The status code HMS gives a failure the user can resolve. */
    public static final int RESOLUTION_REQUIRED = 6;
    private final Context context;

    public SettingsClient(Context context) {
        this.context = context;
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager.isLocationEnabled()) return Task.succeeded(new LocationSettingsResponse());
        return Task.failed(new ResolvableApiException(RESOLUTION_REQUIRED, "location is off",
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
