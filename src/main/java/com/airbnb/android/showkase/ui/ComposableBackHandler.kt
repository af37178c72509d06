/*
 * Back-press callback that forwards each press to the onBackPressed lambda, which must be assigned
 * before the first press arrives.
 */
package com.airbnb.android.showkase.ui

import androidx.activity.OnBackPressedCallback

internal class ComposableBackHandler(enabled: Boolean) :
    OnBackPressedCallback(enabled) {
    lateinit var onBackPressed: () -> Unit

    override fun handleOnBackPressed() {
        onBackPressed()
    }
}
