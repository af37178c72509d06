package com.lorrerio.v2.flightsv3.presentation.bookingform

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Reports a failed load of the form page itself (not of its sub-resources). */
fun createWebViewClient(isUserLoggedIn: Boolean, onLoadingError: () -> Unit): WebViewClient = object : WebViewClient() {
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) onLoadingError()
    }
}

/** The form's address with the user's login status, so the page shows the matching form. */
fun createBookingFormUrl(url: String, isUserLoggedIn: Boolean): String =
    Uri.parse(url).buildUpon().appendQueryParameter("isUserLoggedIn", isUserLoggedIn.toString()).build().toString()
