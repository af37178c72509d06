/*
 * Checks that HotelId rejects a whitespace-only value. It also checks that Photos.largest and
 * Photos.smallest fall back to the nearest size that is present, and give null when no size is
 * set.
 */
package com.lorrerio.v2.hotels

import com.lorrerio.v2.hotels.v2.hoteldetails.capabilities.Photos
import com.lorrerio.v2.hotels.v2.offer.domain.capabilities.HotelId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HotelModelsTest {
    @Test(expected = IllegalArgumentException::class)
    fun aHotelIdRefusesABlankValue() {
        HotelId("  ")
    }

    @Test
    fun photosFallBackToTheNextSize() {
        val thumbnail = Photos.Photo("t.jpg", 10, 10)
        val medium = Photos.Photo("m.jpg", 100, 100)
        // With no large photo, largest falls back to medium.
        assertEquals(medium, Photos(thumbnail, medium, null).largest)
        // With no thumbnail, smallest falls forward to medium.
        assertEquals(medium, Photos(null, medium, null).smallest)
        assertNull(Photos(null, null, null).largest)
    }
}
