/*
 * Shows the shared animated error screen for an unclassified failure, with unknown-error texts and
 * the caller's confirm callback.
 */
package com.lorrerio.v2.uicoreandroid.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimationSpec
import com.lorrerio.v2.uicoreandroid.BaseAnimatedError
import com.lorrerio.v2.uicoreandroid.R

@Composable
fun UnknownAnimatedError(
    onConfirm: () -> Unit
) {
    // Reuses the not-found animation and the connection-error action label, so editing those
    // resources also changes this screen.
    BaseAnimatedError(
        title = stringResource(R.string.common_error_unknown_title),
        message = stringResource(R.string.common_error_unknown_description),
        lottieAnimationSpec = LottieAnimationSpec.RawRes(R.raw.lottie_not_found),
        confirmButtonText = stringResource(R.string.common_connection_error_action),
        onConfirm = onConfirm
    )
}
