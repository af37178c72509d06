/*
 * Supplies the user-agent string a WebView would send, for callers running in coroutines.
 */
package com.lorrerio.v2.services.analytic

import android.content.Context
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WebViewUserAgentProvider(
    private val context: Context
) {
    // WebView must be created on the main thread
    suspend fun provide(): String {
        return withContext(Dispatchers.Main) {
            // Each call builds a new WebView and caches nothing.
            WebView(context).settings.userAgentString
        }
    }
}
