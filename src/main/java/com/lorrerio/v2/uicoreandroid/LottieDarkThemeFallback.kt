/*
 * Hosts a classic LottieAnimationView inside Compose through AndroidView, loading the animation
 * from the source named by the spec and then starting or cancelling playback from the given state.
 * Two entry points call the shared LottieFallback with a fixed darkTheme flag. When the flag is
 * true, a value callback on every key path replaces each content's color filter with one that
 * inverts RGB and then desaturates.
 */
package com.lorrerio.v2.uicoreandroid

import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimationSpec
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo

@Composable
fun LottieBrokenComposeDepFallback(
	modifier: Modifier = Modifier,
	animationSpec: LottieAnimationSpec,
	lottieAnimationState: LottieAnimationState
) {
	LottieFallback(modifier, animationSpec, lottieAnimationState, false)
}

@Composable
fun LottieDarkThemeFallback(
	modifier: Modifier = Modifier,
	animationSpec: LottieAnimationSpec,
	lottieAnimationState: LottieAnimationState
) {
	LottieFallback(modifier, animationSpec, lottieAnimationState, true)
}

@Composable
fun LottieFallback(
	modifier: Modifier = Modifier,
	animationSpec: LottieAnimationSpec,
	lottieAnimationState: LottieAnimationState,
	darkTheme: Boolean
) {
	// The factory builds the view; the update block then sets the source, the optional dark filter
	// and the playback state on that view each time it runs.
	AndroidView(
		factory = { LottieAnimationView(it) },
		modifier = modifier,
		update = { lottieAnimationView ->
			when (val spec = animationSpec) {
				is LottieAnimationSpec.RawRes -> lottieAnimationView.setAnimation(spec.resId)
				is LottieAnimationSpec.Url -> lottieAnimationView.setAnimationFromUrl(spec.url)
				is LottieAnimationSpec.File -> lottieAnimationView.setAnimation(spec.fileName)
				is LottieAnimationSpec.Asset -> lottieAnimationView.setAnimation(spec.assetName)
			}
			if (darkTheme) {
				// Runs after setAnimation within the same update pass, so it follows the source
				// that was just set.
				applyDarkThemeFilter(lottieAnimationView)
			}
			if (lottieAnimationState.isPlaying) {
				// Set before playAnimation so that this play call uses the new repeat count.
				lottieAnimationView.repeatCount = lottieAnimationState.iterations
				lottieAnimationView.playAnimation()
			} else {
				lottieAnimationView.cancelAnimation()
			}
		}
	)
}

fun applyDarkThemeFilter(lottieAnimationView: LottieAnimationView) {
	addColorMatrixFilter(lottieAnimationView)
}

private fun addColorMatrixFilter(lottie: LottieAnimationView) {
	// The "**" key path matches every layer and its contents, so the COLOR_FILTER override reaches
	// all of them.
	lottie.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
		createGrayscaleFilter(it)
	}
}

// Inverts the colors, then removes all saturation.
private fun createGrayscaleFilter(lottieFrameInfo: LottieFrameInfo<ColorFilter>): ColorFilter {
	// Each RGB row yields 255 minus that channel, so red 200 becomes 55; alpha passes through
	// unchanged.
	val matrixArray = floatArrayOf(
		-1f, 0f, 0f, 0f, 255f,
		0f, -1f, 0f, 0f, 255f,
		0f, 0f, -1f, 0f, 255f,
		0f, 0f, 0f, 1f, 0f
	)
	val colorMatrix = ColorMatrix(matrixArray)
	val grayscaleMatrix = ColorMatrix()
	grayscaleMatrix.setSaturation(0f)
	// postConcat applies the zero-saturation matrix after the inversion, so the inverted color is
	// reduced to gray.
	colorMatrix.postConcat(grayscaleMatrix)
	return ColorMatrixColorFilter(colorMatrix)
}
