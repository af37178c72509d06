/*
 * Holds two composable lambdas of the same (LottieAnimationSpec, LottieAnimationState) shape, each
 * passing both arguments unchanged to a different fallback composable, so either can be supplied
 * wherever that function type is expected.
 */
package com.lorrerio.v2.uicoreandroid

import androidx.compose.runtime.Composable
import com.airbnb.lottie.compose.LottieAnimationSpec
import com.airbnb.lottie.compose.LottieAnimationState

internal val animatedErrorLambda1: @Composable (LottieAnimationSpec, LottieAnimationState) -> Unit =
    { lottieAnimationSpec: LottieAnimationSpec, lottieAnimationState: LottieAnimationState ->
        LottieDarkThemeFallback(animationSpec = lottieAnimationSpec, lottieAnimationState = lottieAnimationState)
    }
/**
 * Same signature as animatedErrorLambda1; only the target composable differs.
 */
internal val animatedErrorLambda2: @Composable (LottieAnimationSpec, LottieAnimationState) -> Unit =
    { lottieAnimationSpec: LottieAnimationSpec, lottieAnimationState: LottieAnimationState ->
        LottieBrokenComposeDepFallback(animationSpec = lottieAnimationSpec, lottieAnimationState = lottieAnimationState)
    }
