/*
 * Writes one name=value cookie for a URL into the process-wide WebView cookie store.
 */
package com.lorrerio.v2.infrastructure.android

import android.webkit.CookieManager
import com.lorrerio.v2.infrastructure.WebViewCookieManager

class AndroidWebViewCookieManager: WebViewCookieManager {
    private fun getCookieManager(): CookieManager = CookieManager.getInstance()

    override fun setCookie(cookieName: String, cookieValue: String, url: String) {
        getCookieManager().setCookie(url, "$cookieName=$cookieValue")
        // Flushing writes the cookie to persistent storage right away instead of waiting for a
        // later sync.
        getCookieManager().flush()
    }

}
