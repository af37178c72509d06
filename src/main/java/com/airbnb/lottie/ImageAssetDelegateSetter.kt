/*
 * Extension on LottieDrawable that hands the given ImageAssetManager straight to U.
 */
package com.airbnb.lottie

import com.airbnb.lottie.manager.ImageAssetManager

fun LottieDrawable.a(manager: ImageAssetManager) {
    U(manager)
}
