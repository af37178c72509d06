/*
 * A WebView that shows the booking form page and connects it to native navigation. Initialization
 * wipes cached data and turns on JavaScript and DOM storage with caching disabled. It registers
 * the booking JavaScript interface with the navigation callbacks and analytics data, and sets a
 * form-version cookie for the URL's host. Only after all that does it load the URL produced by
 * createBookingFormUrl.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.lorrerio.v2.flightsv3.presentation.bookingform.webview.addBookingWebInterface

@SuppressLint("SetJavaScriptEnabled")
class BookingFormWebView(
    context: Context,
    analyticsData: ModernBookingFormContract.State.BookingForm.AnalyticsData,
    isUserLoggedIn: Boolean,
    url: String,
    navigateToHomeScreen: () -> Unit,
    navigateToSearchResultScreen: () -> Unit,
    navigateToMyTripScreen: (email: String?, bookingNumber: String?) -> Unit,
    appId: String,
    onLoadingError: () -> Unit
) : WebView(context) {

    init {
        // The client is built from the login flag and onLoadingError, and it must be set before
        // loadUrl so that errors on the first load reach that callback.
        webViewClient = createWebViewClient(isUserLoggedIn, onLoadingError)
        // Passing true also deletes disk-cached files, and together with the next three calls it
        // starts each instance without leftover form data, history or SSL decisions.
        clearCache(true)
        clearFormData()
        clearHistory()
        clearSslPreferences()
        isScrollbarFadingEnabled = false
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY)
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setSupportZoom(false)
        settings.setSupportMultipleWindows(true)
        settings.builtInZoomControls = false
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // LOAD_NO_CACHE makes every resource come from the network, matching the cache wipe above.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Registered before loadUrl so the interface already exists when the page's scripts first
        // run and call back into the navigation lambdas.
        addBookingWebInterface(
            openHomeScreen = navigateToHomeScreen,
            openSearchResultsScreen = navigateToSearchResultScreen,
            openMyTripScreen = navigateToMyTripScreen,
            analyticsData = analyticsData,
            appId = appId
        )
        webChromeClient = WebChromeClient()
        val cookieDomain = Uri.parse(url).host ?: ""
        // Tells the page which booking form version the app expects
        CookieManager.getInstance().setCookie(cookieDomain, "esky_booking_form_version=V1")

        // Loaded last so the settings, interface and cookie are all in place before the first
        // request, and the final URL is derived from the given url and the login flag.
        loadUrl(createBookingFormUrl(url, isUserLoggedIn))
    }
}
