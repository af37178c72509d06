/*
 * Checks that the TILE event source is sent as "tile" under a Turkish default locale, restoring
 * the previous locale afterwards.
 */
package com.lorrerio.v2.services.tomCatalyst

import com.lorrerio.v2.services.tomCatalyst.model.dimension.EventSourceDimension
import com.lorrerio.v2.services.tomCatalyst.model.type.EventSource
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class EventSourceDimensionTest {
    @Test
    fun theSourceIsSentInLowerCaseWhateverTheLocale() {
        val locale = Locale.getDefault()
        // Turkish lowercases "I" to dotless "ı", so locale-dependent lowercasing would break here.
        Locale.setDefault(Locale("tr", "TR"))
        try {
            assertEquals("tile", EventSourceDimension(EventSource.TILE).value)
        } finally {
            Locale.setDefault(locale)
        }
    }
}
