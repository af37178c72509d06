/*
 * Android view for the booking details module: a vertical layout, inflated from its own resource,
 * whose progress, content and error parts are switched by render. Each view model shows exactly
 * one of those three parts. Details also fill the text fields and rebuild the flight list, with
 * one inflated row per flight; clicking a row calls that flight's action.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.module

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.esky.R

class BookingDetailsModuleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), BookingDetailsModule.View {

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_booking_details_module, this, true)
    }

    /**
     * These lookups run after the init block because property initializers and init blocks execute
     * in declaration order. Placed above it, they would find no inflated children and the !! would
     * throw.
     */
    private val progress: View = findViewById(R.id.booking_details_progress)!!
    private val content: View = findViewById(R.id.booking_details_content)!!
    private val error: TextView = findViewById(R.id.booking_details_error)!!
    private val flights: LinearLayout = findViewById(R.id.booking_details_flights)!!

    /**
     * Compares by identity and hides the other two parts. For example, show(error) leaves only the
     * error text visible.
     */
    private fun show(visible: View) = listOf(progress, content, error).forEach {
        it.visibility = if (it === visible) View.VISIBLE else View.GONE
    }

    private fun text(id: Int, text: String) {
        findViewById<TextView>(id)!!.text = text
    }

    override fun render(viewModel: BookingDetailsModule.View.ViewModel) {
        when (viewModel) {
            BookingDetailsModule.View.ViewModel.Progress -> show(progress)
            is BookingDetailsModule.View.ViewModel.Details -> {
                text(R.id.booking_details_number, viewModel.bookingNumber)
                text(R.id.booking_details_status, viewModel.status)
                text(R.id.booking_details_email, viewModel.email)
                text(R.id.booking_details_access_expiry, viewModel.accessExpiry)
                // Rows from an earlier render are removed first; without this, a second Details
                // would append the flights again.
                flights.removeAllViews()
                viewModel.flights.forEach { flight ->
                    val row = LayoutInflater.from(context).inflate(R.layout.view_booking_details_flight, flights, false) as TextView
                    row.text = flight.summary
                    row.setOnClickListener { flight.action() }
                    flights.addView(row)
                }
                show(content)
            }
            is BookingDetailsModule.View.ViewModel.Error -> {
                error.text = viewModel.errorMessage
                show(error)
            }
        }
    }
}
