/*
 * Resolves defaulted arguments from a bitmask, then creates a LottieAnimationState or returns the
 * one cached in the current composition slot. The outer and inner replaceable groups must be
 * opened and closed in matching order so the composer's slot table stays aligned across
 * recompositions.
 */
package com.airbnb.lottie.compose;

import androidx.compose.runtime.Composer;

import com.airbnb.lottie.ImageAssetDelegate;

public final class LottieAnimationStateKt {
    public static final LottieAnimationState rememberLottieAnimationState(boolean playing, int repeatCount, float initialProgress, boolean enableMergePaths, String imageAssetsFolder, ImageAssetDelegate imageAssetDelegate, Composer composer, int changedMask, int defaults) {
        composer.startReplaceableGroup(-1389121769, "C(rememberLottieAnimationState)P(!1,5,4!1,3)");
        // Each set bit in the defaults mask selects the default value for that parameter
        boolean resolvedPlaying = (defaults & 1) != 0 ? true : playing;
        // With bit 2 set the repeat count becomes 0; for example defaults = 3 (bits 1 and 2)
        // yields playing true and repeatCount 0, whatever values were passed.
        int resolvedRepeatCount = (defaults & 2) != 0 ? 0 : repeatCount;
        float resolvedProgress = (defaults & 4) != 0 ? 0.0f : initialProgress;
        boolean resolvedMergePaths = (defaults & 8) != 0 ? true : enableMergePaths;
        String resolvedFolder = (defaults & 16) != 0 ? null : imageAssetsFolder;
        ImageAssetDelegate resolvedDelegate = (defaults & 32) == 0 ? imageAssetDelegate : null;
        composer.startReplaceableGroup(-3686450, "C(remember)P(1,2):Composables.kt#9igjgp");
        // Only these two values invalidate the cache, so changing progress, merge paths, folder or
        // delegate alone returns the old state; the non-short-circuit | makes both changed() calls
        // run so each value gets recorded.
        boolean invalid = composer.changed(Integer.valueOf(resolvedRepeatCount)) | composer.changed(Boolean.valueOf(resolvedPlaying));
        Object cached = composer.rememberedValue();
        if (invalid || cached == Composer.Companion.getEmpty()) {
            cached = new LottieAnimationState(resolvedPlaying, resolvedRepeatCount, resolvedProgress, resolvedMergePaths, resolvedFolder, resolvedDelegate);
            composer.updateRememberedValue(cached);
        }
        composer.endReplaceableGroup();
        LottieAnimationState lottieAnimationState = (LottieAnimationState) cached;
        composer.endReplaceableGroup();
        return lottieAnimationState;
    }
}
