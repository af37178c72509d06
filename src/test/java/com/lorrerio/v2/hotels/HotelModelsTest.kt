package com.lorrerio.v2.hotels

import com.lorrerio.v2.hotels.v2.hoteldetails.capabilities.Photos
import com.lorrerio.v2.hotels.v2.offer.domain.capabilities.HotelId
import com.lorrerio.v2.hotels.v2.tripadvisorratings.domain.capabilities.TripAdvisorRatings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HotelModelsTest {
    @Test(expected = IllegalArgumentException::class)
    fun aHotelIdRefusesABlankValue() {
        assertEquals("42", HotelId("42").value)
        HotelId("  ")
    }

    @Test
    fun photosFallBackToTheNextSizeAndRatingsCountEveryCounter() {
        val thumbnail = Photos.Photo("t.jpg", 10, 10)
        val medium = Photos.Photo("m.jpg", 100, 100)
        assertEquals(medium, Photos(thumbnail, medium, null).largest)
        assertEquals(medium, Photos(null, medium, null).smallest)
        assertNull(Photos(null, null, null).largest)

        val data = TripAdvisorRatings.Data(
            4.5f, emptyList(), emptyList(), emptyList(), "url",
            TripAdvisorRatings.RatingsCounters(1, 2, 3, 4, 5),
            TripAdvisorRatings.AdditionalData(null, null, null, null)
        )
        assertEquals(15, data.totalCount)
    }
}
