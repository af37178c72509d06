/*
 * Custom LinearLayout that inflates its own layout, fills three text fields from a ViewModel in
 * render and makes itself visible. Its close button hides it with GONE until the next render.
 */
package com.lorrerio.v2.presentation.flights.offers.components.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.esky.R

/** One flight's details in a bottom sheet: shown by render, hidden by its close button. */
class FlightDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Plain class, so two instances with equal texts are not equal.
     */
    class ViewModel(val flightNumber: String, val departure: String, val arrival: String)

    init {
        orientation = VERTICAL
        /**
         * attachToRoot true makes this LinearLayout the parent of the inflated views.
         */
        LayoutInflater.from(context).inflate(R.layout.view_flight_details, this, true)
        /**
         * GONE also frees the space the view took. render sets it back to VISIBLE.
         */
        findViewById<View>(R.id.flight_details_close)!!.setOnClickListener { visibility = View.GONE }
    }

    fun render(viewModel: ViewModel) {
        // The `!!` calls throw if the inflated layout lacks one of these ids.
        findViewById<TextView>(R.id.flight_details_number)!!.text = viewModel.flightNumber
        findViewById<TextView>(R.id.flight_details_departure)!!.text = viewModel.departure
        findViewById<TextView>(R.id.flight_details_arrival)!!.text = viewModel.arrival
        visibility = View.VISIBLE
    }
}
