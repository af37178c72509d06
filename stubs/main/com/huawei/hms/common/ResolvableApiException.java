package com.huawei.hms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * Stand-in for Huawei HMS base `ResolvableApiException`: a failure the user can resolve on a screen that
 * the stand-in opens with {@link Activity#startActivityForResult}; its result comes back to the activity
 * under the given request code.
 */
public class ResolvableApiException extends ApiException {
    private final Intent resolution;

    public ResolvableApiException(int statusCode, String message, Intent resolution) {
        super(statusCode, message);
        this.resolution = resolution;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startActivityForResult(resolution, requestCode);
    }
}
