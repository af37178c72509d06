/*
 * Attaches a BookingWebInterface, using its default Main dispatcher, to a WebView so page scripts
 * can reach it as window.AndroidBookingWebInterface.
 */
package com.lorrerio.v2.flightsv3.presentation.bookingform.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import com.lorrerio.v2.flightsv3.presentation.bookingform.ModernBookingFormContract

@SuppressLint("JavascriptInterface")
fun WebView.addBookingWebInterface(
    openHomeScreen: () -> Unit,
    openSearchResultsScreen: () -> Unit,
    openMyTripScreen: (String?, String?) -> Unit,
    analyticsData: ModernBookingFormContract.State.BookingForm.AnalyticsData,
    appId: String
) {
    // The injected object becomes visible to JavaScript only after the next page load, so this
    // must run before the booking page is loaded.
    addJavascriptInterface(
        BookingWebInterface(
            openHomeScreen = openHomeScreen,
            openSearchResultsScreen = openSearchResultsScreen,
            openMyTripScreen = openMyTripScreen,
            analyticsData = analyticsData,
            appId = appId
        ),
        "AndroidBookingWebInterface"
    )
}
