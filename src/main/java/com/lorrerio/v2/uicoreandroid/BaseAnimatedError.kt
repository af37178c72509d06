/*
 * Shows a BaseError screen whose image is a looping Lottie animation, with the renderer chosen by
 * the system dark theme. BaseAnimatedError builds one animation state through
 * rememberAnimationState and hands that same state to whichever content lambda draws the image.
 * rememberAnimationState maps a LottieAnimationSpec to a LottieCompositionSpec, loads the
 * composition and animates it.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationSpec
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorrerio.v2.uicore.errors.BaseError

/**
 * The lightThemeContent default depends on hasLightThemeContent: passing false without an explicit
 * lightThemeContent yields null and selects the first branch below.
 */
@Composable
fun BaseAnimatedError(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    lottieAnimationSpec: LottieAnimationSpec,
    darkThemeContent: @Composable (LottieAnimationSpec, LottieAnimationState) -> Unit =
        { _, state -> LottieAnimation(state.composition, { state.progress }, Modifier.fillMaxSize()) },
    hasLightThemeContent: Boolean = true,
    lightThemeContent: (@Composable (LottieAnimationSpec, LottieAnimationState) -> Unit)? =
        if (hasLightThemeContent) {
            { _, state -> LottieAnimation(state.composition, { state.progress }, Modifier.fillMaxSize()) }
        } else null,
    confirmButtonText: String,
    confirmButtonEnabled: Boolean = true,
    onConfirm: () -> Unit
) {
    // With no light content, dark theme still uses darkThemeContent, while light theme falls back
    // to a plain full-size LottieAnimation of the shared state.
    if (lightThemeContent == null) {
        // Autoplay with Int.MAX_VALUE iterations keeps the animation repeating for as long as the
        // screen is shown.
        val lottieAnimationState = rememberAnimationState(lottieAnimationSpec, true, Int.MAX_VALUE)
        BaseError(
            modifier = modifier,
            title = title,
            message = message,
            errorImage = {
                if (isSystemInDarkTheme()) {
                    darkThemeContent(lottieAnimationSpec, lottieAnimationState)
                } else {
                    LottieAnimation(
                        modifier = Modifier.fillMaxSize(),
                        composition = lottieAnimationState.composition,
                        progress = { lottieAnimationState.progress },
                    )
                }
            },
            confirmButtonText = confirmButtonText,
            enabled = confirmButtonEnabled,
            onConfirm = onConfirm,
        )
    } else {
        // The arguments are constants here, so one state lives for as long as this call stays
        // in composition.
        val lottieAnimationState = rememberAnimationState(lottieAnimationSpec, true, Int.MAX_VALUE)
        // Both theme slots receive the same spec and state, so a theme switch only changes which
        // lambda draws it.
        BaseError(
            modifier = modifier,
            title = title,
            message = message,
            errorImage = {
                if (isSystemInDarkTheme()) darkThemeContent(lottieAnimationSpec, lottieAnimationState)
                else lightThemeContent(lottieAnimationSpec, lottieAnimationState)
            },
            confirmButtonText = confirmButtonText,
            enabled = confirmButtonEnabled,
            onConfirm = onConfirm,
        )
    }
}

// The composition loaded from the spec, played from the start repeatCount times while autoPlay
@Composable
private fun rememberAnimationState(
    spec: LottieAnimationSpec,
    autoPlay: Boolean = true,
    repeatCount: Int = 0,
    imageAssetsFolder: String? = null,
): LottieAnimationState {
    // Keyed on spec, so a spec equal to the previous one reuses the mapped composition spec, and a
    // different one rebuilds it.
    val compositionSpec = remember(spec) {
        // As an expression this when must cover every LottieAnimationSpec subtype, so a new
        // subtype needs a branch here.
        when (spec) {
            is LottieAnimationSpec.RawRes -> LottieCompositionSpec.RawRes(spec.resId)
            is LottieAnimationSpec.Url -> LottieCompositionSpec.Url(spec.url)
            is LottieAnimationSpec.File -> LottieCompositionSpec.File(spec.fileName)
            is LottieAnimationSpec.Asset -> LottieCompositionSpec.Asset(spec.assetName)
        }
    }
    // composition stays null until loading finishes; both callers leave imageAssetsFolder at null.
    val composition by rememberLottieComposition(compositionSpec, imageAssetsFolder = imageAssetsFolder)
    // repeatCount goes straight to iterations, so the default 0 is passed through unchanged;
    // isPlaying follows autoPlay.
    return animateLottieCompositionAsState(composition, isPlaying = autoPlay, iterations = repeatCount)
}
