package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationSpec
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.rememberLottieAnimationState
import com.lorrerio.v2.uicore.errors.BaseError

/**
 * Shows an error with a looping Lottie animation. Dark theme always uses darkThemeContent. Light
 * theme uses lightThemeContent, or a full-size LottieAnimation when that is null.
 */
@Composable
fun BaseAnimatedError(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    lottieAnimationSpec: LottieAnimationSpec,
    darkThemeContent: @Composable (LottieAnimationSpec, LottieAnimationState) -> Unit =
        { spec, state -> LottieAnimation(spec = spec, state = state, modifier = Modifier.fillMaxSize()) },
    hasLightThemeContent: Boolean = true,
    lightThemeContent: (@Composable (LottieAnimationSpec, LottieAnimationState) -> Unit)? =
        if (hasLightThemeContent) {
            { spec, state -> LottieAnimation(spec = spec, state = state, modifier = Modifier.fillMaxSize()) }
        } else null,
    confirmButtonText: String,
    confirmButtonEnabled: Boolean = true,
    onConfirm: () -> Unit
) {
    // Null when hasLightThemeContent is false and no lambda is passed, since the default depends
    // on that flag.
    if (lightThemeContent == null) {
        // Auto-play with Int.MAX_VALUE repeats keeps the animation looping for as long as it is
        // shown.
        val lottieAnimationState = rememberLottieAnimationState(true, Int.MAX_VALUE)
        BaseError(
            modifier = modifier,
            title = title,
            message = message,
            content = {
                if (isSystemInDarkTheme()) {
                    // Both theme branches get the one state created outside content, so switching
                    // theme reuses that state object.
                    darkThemeContent(lottieAnimationSpec, lottieAnimationState)
                } else {
                    LottieAnimation(
                        modifier = modifier.fillMaxSize(),
                        spec = lottieAnimationSpec,
                        state = lottieAnimationState,
                    )
                }
            },
            confirmButtonText = confirmButtonText,
            confirmButtonEnabled = confirmButtonEnabled,
            onConfirm = onConfirm,
        )
    } else {
        // The remember keys are constants here, so one state lives for as long as this call stays
        // in composition.
        val lottieAnimationState = rememberAnimationState(true, Int.MAX_VALUE)
        BaseError(
            modifier = modifier,
            title = title,
            message = message,
            content = {
                if (isSystemInDarkTheme()) darkThemeContent(lottieAnimationSpec, lottieAnimationState)
                else lightThemeContent(lottieAnimationSpec, lottieAnimationState)
            },
            confirmButtonText = confirmButtonText,
            confirmButtonEnabled = confirmButtonEnabled,
            onConfirm = onConfirm,
        )
    }
}

// Remembered state is only recreated when the repeat count or auto-play flag changes
@Composable
private fun rememberAnimationState(
    autoPlay: Boolean = true,
    repeatCount: Int = 0,
    initialProgress: Float = 0f,
    enableMergePaths: Boolean = true,
    imageAssetsFolder: String? = null,
    imageAssetDelegate: ImageAssetDelegate? = null,
): LottieAnimationState =
    remember(repeatCount, autoPlay) {
        LottieAnimationState(
            autoPlay,
            repeatCount,
            initialProgress,
            enableMergePaths,
            imageAssetsFolder,
            imageAssetDelegate
        )
    }
