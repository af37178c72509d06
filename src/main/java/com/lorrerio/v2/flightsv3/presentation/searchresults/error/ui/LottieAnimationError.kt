/*
 * Draws an error block as a centred column with items 12dp apart. It holds a Lottie animation
 * loaded from a raw resource, a title, a message, a full-width primary button and, optionally, a
 * second text button. The second button appears only when both its text and its click handler are
 * given.
 */
package com.lorrerio.v2.flightsv3.presentation.searchresults.error.ui

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lorrerio.v2.designsystem.theme.DesignSystemTheme

/** An error: its animation, title, message, an action and an optional second action. */
@Composable
fun LottieAnimationError(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    btnText: String,
    @RawRes res: Int,
    onButtonClick: () -> Unit,
    secondButtonText: String? = null,
    onSecondButtonClick: (() -> Unit)? = null,
) {
    // The composition loads asynchronously, so composition.value is null until loading ends. Until
    // then the 160dp animation box is drawn empty.
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(res))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(composition = composition.value, modifier = Modifier.size(160.dp))
        Text(text = title, style = DesignSystemTheme.typography.textStyles.textMDSemiBold, textAlign = TextAlign.Center)
        Text(text = message, style = DesignSystemTheme.typography.body, textAlign = TextAlign.Center)
        // The extra 12dp top padding adds to the column's 12dp spacing, which puts 24dp above the
        // primary button.
        Button(onClick = onButtonClick, modifier = Modifier.fillMaxWidth().padding(top = 12.dp)) {
            Text(text = btnText)
        }
        // Text without a handler, or a handler without text, draws no second button.
        if (secondButtonText != null && onSecondButtonClick != null) {
            TextButton(onClick = onSecondButtonClick, modifier = Modifier.fillMaxWidth()) {
                Text(text = secondButtonText)
            }
        }
    }
}
