/*
 * Exposes methods that JavaScript in a WebView page can call. The getters return the app id, and
 * the analytics data encoded as a JSON string on every call. Each navigation method does not run
 * its callback directly. It launches the callback on the given dispatcher, which is Main by
 * default, because WebView calls these methods on a background thread, not the UI thread.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform.webview

import android.webkit.JavascriptInterface
import com.lorrerio.v2.flightsv3.presentation.bookingform.ModernBookingFormContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class BookingWebInterface(
    private val jsFunctionsDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val openHomeScreen: () -> Unit,
    private val openSearchResultsScreen: () -> Unit,
    private val openMyTripScreen: (String?, String?) -> Unit,
    private val analyticsData: ModernBookingFormContract.State.BookingForm.AnalyticsData,
    private val appId: String,
) {
    /**
     * Only methods annotated with JavascriptInterface are visible to page scripts.
     */
    @JavascriptInterface
    fun getAppId(): String {
        return appId
    }

    @JavascriptInterface
    @Suppress("unused")
    fun getAnalyticsData(): String = Json.Default.encodeToString(analyticsData)

    @JavascriptInterface
    @Suppress("unused")
    fun openHomeScreen() {
        // Each call launches on a new scope and returns at once, so the callback runs later on the
        // dispatcher thread.
        CoroutineScope(jsFunctionsDispatcher).launch {
            openHomeScreen.invoke()
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun openSearchResultsScreen() {
        CoroutineScope(jsFunctionsDispatcher).launch {
            openSearchResultsScreen.invoke()
        }
    }

    @JavascriptInterface
    @Suppress("unused")
    fun openMyTripScreen(email: String?, bookingNumber: String?) {
        CoroutineScope(jsFunctionsDispatcher).launch {
            openMyTripScreen.invoke(email, bookingNumber)
        }
    }

    companion object
}
