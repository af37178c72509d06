/*
 * Shows the shared animated error screen for a not-found result, filling in not-found texts and
 * animation and passing the confirm callback straight through.
 */
package com.lorrerio.v2.uicoreandroid.errors

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.airbnb.lottie.compose.LottieAnimationSpec
import com.lorrerio.v2.uicoreandroid.BaseAnimatedError
import com.lorrerio.v2.uicoreandroid.R

@Composable
fun EmptyResultsAnimatedError(
    onConfirm: () -> Unit,
) {
    // The button label reuses the connection-error action string, so editing that resource changes
    // this button too.
    BaseAnimatedError(
        title = stringResource(R.string.common_error_not_found_title),
        message = stringResource(R.string.common_error_not_found_description),
        lottieAnimationSpec = LottieAnimationSpec.RawRes(R.raw.lottie_not_found),
        confirmButtonText = stringResource(R.string.common_connection_error_action),
        onConfirm = onConfirm
    )
}
