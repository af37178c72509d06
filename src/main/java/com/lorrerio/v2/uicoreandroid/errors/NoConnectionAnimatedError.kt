/*
 * Shows the shared animated error screen for a lost connection, filling in connection-error title,
 * text, animation and action label and passing the confirm callback straight through.
 */
package com.lorrerio.v2.uicoreandroid.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimationSpec
import com.lorrerio.v2.uicoreandroid.BaseAnimatedError
import com.lorrerio.v2.uicoreandroid.R

@Composable
fun NoConnectionAnimatedError(
    onConfirm: () -> Unit
) {
    // This action label is shared with the other animated errors.
    BaseAnimatedError(
        title = stringResource(R.string.common_connection_error_title),
        message = stringResource(R.string.common_connection_error_text),
        lottieAnimationSpec = LottieAnimationSpec.RawRes(R.raw.lottie_no_connection),
        confirmButtonText = stringResource(R.string.common_connection_error_action),
        onConfirm = onConfirm
    )
}
