/*
 * Tests the booking details screen against a stub user-zone server. A loaded booking fills its
 * fields and flight rows, and a tapped row opens a bottom sheet. The resend button sends a
 * confirmation. Expired, unknown or missing bookings show no details. Loading is asynchronous, so
 * each test runs the main looper through awaitUntil before checking views.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.esky.R
import com.lorrerio.stubs.StubServer
import com.lorrerio.v2.presentation.userzone.bookingdetails.screen.BookingDetailsActivity
import com.lorrerio.v2.widget.toast.EskyToastView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookingDetailsActivityTest {
    private val server = StubServer()
    private lateinit var activity: Activity

    @After
    fun stop() = server.close()

    /**
     * Each call launches a new scenario and repoints activity at it; earlier scenarios are left
     * open.
     */
    private fun launch(bookingId: String) {
        GlobalContext.get().setProperty("userzone_api_url", server.baseUrl)
        ActivityScenario.launch<BookingDetailsActivity>(
            BookingDetailsActivity.createIntent(ApplicationProvider.getApplicationContext(), bookingId)
        ).onActivity { activity = it }
    }

    private fun view(id: Int) = activity.findViewById<View>(id)!!
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** Runs the main looper until [done]. */
    private fun awaitUntil(done: () -> Boolean) {
        // Runs up to 400 rounds of idling with 10 ms sleeps, about four seconds of sleep, before
        // failing.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun showsTheBookingAndOpensATappedFlightInTheSheet() {
        launch("BK-1001")
        // The content view only turns visible once the booking has loaded.
        awaitUntil { view(R.id.booking_details_content).visibility == View.VISIBLE }
        assertEquals("Booking 7QX2KTD", text(R.id.booking_details_number))
        assertEquals("anna@example.com", text(R.id.booking_details_email))
        assertEquals("Status: CONFIRMED", text(R.id.booking_details_status))
        val flights = view(R.id.booking_details_flights) as ViewGroup
        // There is one TextView per flight, in booking order, formatted as flight number, route
        // and departure time.
        assertEquals(listOf("LO 281  WAW → CDG  2027-03-14 07:10", "LO 282  CDG → WAW  2027-03-21 18:05"),
            (0 until flights.childCount).map { (flights.getChildAt(it) as TextView).text.toString() })
        assertEquals(View.GONE, view(R.id.flight_details_bottom_sheet).visibility)

        // Tapping the second row opens the sheet for LO 282, with that flight's own departure and
        // arrival times.
        flights.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, view(R.id.flight_details_bottom_sheet).visibility)
        assertEquals("LO 282", text(R.id.flight_details_number))
        assertEquals("Departs CDG at 2027-03-21 18:05", text(R.id.flight_details_departure))
        assertEquals("Arrives WAW at 2027-03-21 20:25", text(R.id.flight_details_arrival))
        view(R.id.flight_details_close).performClick()
        assertEquals(View.GONE, view(R.id.flight_details_bottom_sheet).visibility)
    }

    @Test
    fun resendsTheConfirmation() {
        launch("BK-1001")
        awaitUntil { view(R.id.resend_confirmation_module).visibility == View.VISIBLE }
        // The button stays disabled while the request is in flight and is enabled again after the
        // confirmation toast.
        view(R.id.resend_confirmation_button).performClick()
        assertFalse(view(R.id.resend_confirmation_button).isEnabled)
        awaitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("Confirmation sent to anna@example.com", (ShadowToast.getLatestToast().view as EskyToastView).text)
        // The stub server counts sends per booking id, and one click must give exactly one send.
        assertEquals(1, server.bookings.confirmationsSent["BK-1001"])
        assertTrue(view(R.id.resend_confirmation_button).isEnabled)
    }

    @Test
    fun expiredUnknownAndMissingBookingsShowNoDetails() {
        // An expired booking shows only the access-expired module and hides both the details and
        // the resend module.
        launch("BK-1002")
        awaitUntil { view(R.id.access_expired_module).visibility == View.VISIBLE }
        assertEquals(View.GONE, view(R.id.booking_details_module_view).visibility)
        assertEquals(View.GONE, view(R.id.resend_confirmation_module).visibility)

        // An unknown id shows the error text and neither the expired module nor the resend module.
        launch("BK-404")
        awaitUntil { view(R.id.booking_details_error).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.booking_details_error), text(R.id.booking_details_error))
        assertEquals(View.GONE, view(R.id.access_expired_module).visibility)
        assertEquals(View.GONE, view(R.id.resend_confirmation_module).visibility)

        // Launching with no booking id throws. The IllegalArgumentException may sit anywhere in
        // the cause chain.
        val failure = runCatching { ActivityScenario.launch(BookingDetailsActivity::class.java) }.exceptionOrNull()
        assertTrue(generateSequence(failure) { it.cause }.any { it is IllegalArgumentException && it.message == "Can't extract bookingId from intent." })
    }
}
