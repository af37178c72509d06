/*
 * Shows a top bar whose back arrow calls onNavigateUp, and a WebView that fills the rest of the
 * screen with the view model's map URL. The WebView is created once in the AndroidView factory, so
 * the page loads when the view is created and recompositions do not reload it.
 */
package com.lorrerio.v2.sherpamap

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.esky.R
import com.lorrerio.v2.uicore.theme.EskyTheme

/** Top bar with the title and an up button, above the map page in a WebView. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SherpaMapScreen(title: String, viewModel: SherpaMapViewModel, onNavigateUp: () -> Unit) {
    EskyTheme {
        // systemBarsPadding keeps the screen clear of the status and navigation bars. The padding
        // passed to the content lambda then keeps the WebView below the top bar.
        Scaffold(
            modifier = Modifier.systemBarsPadding(),
            topBar = {
                TopAppBar(
                    title = { Text(title) },
                    navigationIcon = {
                        IconButton(onClick = onNavigateUp) {
                            // The string resource is the arrow's content description for
                            // accessibility services.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.navigate_up))
                        }
                    }
                )
            }
        ) { padding ->
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        // A default WebViewClient makes links open inside this WebView rather than
                        // in another app.
                        webViewClient = WebViewClient()
                        loadUrl(viewModel.mapUrl)
                    }
                },
                modifier = Modifier.padding(padding).fillMaxSize()
            )
        }
    }
}
