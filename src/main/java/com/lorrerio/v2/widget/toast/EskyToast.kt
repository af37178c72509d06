/*
 * Returns a long toast that shows an EskyToastView rendered from the view model.
 */
package com.lorrerio.v2.widget.toast

import android.content.Context
import android.widget.Toast

/** Builds the app's toast around an [EskyToastView]. */
object EskyToast {
    /**
     * Toast.view is deprecated, so the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    fun create(context: Context, viewModel: EskyToastView.ViewModel): Toast = Toast(context).apply {
        view = EskyToastView(context).apply { render(viewModel) }
        duration = Toast.LENGTH_LONG
    }
}
