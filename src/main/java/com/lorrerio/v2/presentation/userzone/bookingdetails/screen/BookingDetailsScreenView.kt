/*
 * Scrolling screen view built through its view binding. showAccessExpired hides the booking
 * details and resend modules and shows the access-expired module in their place.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import com.lorrerio.v2.databinding.ViewBookingDetailsScreenBinding

class BookingDetailsScreenView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : ScrollView(context, attributeSet), BookingDetailsScreenContract.Screen.View {

    /**
     * Inflated at construction and attached to this ScrollView, so the binding's views exist
     * before any call.
     */
    val binding = ViewBookingDetailsScreenBinding.inflate(LayoutInflater.from(context), this, true)

    override fun showAccessExpired() = with(binding) {
        bookingDetailsModuleView.visibility = View.GONE
        resendConfirmationModule.visibility = View.GONE
        accessExpiredModule.visibility = View.VISIBLE
    }
}
