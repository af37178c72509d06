package com.lorrerio.v2.thirdparties.location.shared

import android.app.Activity

/**
 * Asks the user to turn on what location needs. The activity that asked reports the user's answer back
 * through onSettingsSuccess / onSettingsCanceled.
 */
interface LocationEnabler {
    fun enable(activity: Activity, locationEnablerListener: LocationEnablerListener)
    fun onSettingsSuccess()
    fun onSettingsCanceled()

    interface LocationEnablerListener {
        fun onSettingsSuccess()
        fun onSettingsCanceled()
    }
}
