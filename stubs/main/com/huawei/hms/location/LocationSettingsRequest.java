package com.huawei.hms.location;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Huawei HMS Location Kit `LocationSettingsRequest`: the requests whose settings are checked. */
public final class LocationSettingsRequest {
    private final List<LocationRequest> requests;

    private LocationSettingsRequest(List<LocationRequest> requests) {
        this.requests = requests;
    }

    public List<LocationRequest> getLocationRequests() { return requests; }

    /**
     * Only addLocationRequest is offered here, while the real builder also has setAlwaysShow and
     * setNeedBle.
     */
    public static final class Builder {
        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<>(requests));
        }
    }
}
