/*
 * Checks through the HMS SettingsClient whether device location settings allow a default
 * LocationRequest, and reports the outcome to the listener given to enable. If the check fails
 * with a ResolvableApiException, the system resolution dialog starts under request code 44. Any
 * other failure, and a cancelled task, report onSettingsCanceled. Nothing in this class reacts to
 * that dialog's result, so whoever receives the RESOLVABLE_EXCEPTION_REQUEST_CODE activity result
 * has to call onSettingsSuccess or onSettingsCanceled to finish the flow.
 */
package com.lorrerio.v2.thirdparties.location.huawei

import android.app.Activity
import android.content.IntentSender

import com.lorrerio.v2.thirdparties.location.shared.LocationEnabler
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ResolvableApiException
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.LocationSettingsResponse
import com.huawei.hms.location.SettingsClient

class HuaweiLocationEnabler(private val settingsClient: SettingsClient): LocationEnabler {

    companion object {
        const val RESOLVABLE_EXCEPTION_REQUEST_CODE = 44
    }

    /**
     * Only the latest listener is kept, and each call to enable replaces it, so an earlier check
     * still pending reports to the newer listener.
     */
    private var listener: LocationEnabler.LocationEnablerListener? = null

    override fun onSettingsSuccess() {
        listener?.onSettingsSuccess()
    }

    override fun onSettingsCanceled() {
        listener?.onSettingsCanceled()
    }

    override fun enable(activity: Activity, locationEnablerListener: LocationEnabler.LocationEnablerListener) {
        this.listener = locationEnablerListener

        checkSettings(activity)
    }

    private fun buildSettingsCheck(): Task<LocationSettingsResponse> {
        val mLocationSettingsBuilder = LocationSettingsRequest.Builder()
        mLocationSettingsBuilder.addLocationRequest(LocationRequest())
        return settingsClient.checkLocationSettings(mLocationSettingsBuilder.build())
    }

    fun resolveSettingsException(activity: Activity, exception: Exception) {
        if (exception is ResolvableApiException) {
            try {
                exception.startResolutionForResult(
                    activity,
                    RESOLVABLE_EXCEPTION_REQUEST_CODE
                )
            } catch (sie: IntentSender.SendIntentException) {
                sie.printStackTrace()
                // If the resolution intent cannot be sent, the flow ends as cancelled, so the
                // listener still gets an answer.
                onSettingsCanceled()
            }
        } else {
            onSettingsCanceled()
        }
    }

    fun checkSettings(activity: Activity) {
        val task = buildSettingsCheck()
        task.addOnSuccessListener { onSettingsSuccess() }
        // A failure goes through resolveSettingsException, which either opens the resolution
        // dialog or reports cancellation.
        task.addOnFailureListener { resolveSettingsException(activity, it) }
        task.addOnCanceledListener { onSettingsCanceled() }
    }
}
