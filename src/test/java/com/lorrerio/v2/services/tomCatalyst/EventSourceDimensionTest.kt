package com.lorrerio.v2.services.tomCatalyst

import com.lorrerio.v2.services.tomCatalyst.model.dimension.DimensionName
import com.lorrerio.v2.services.tomCatalyst.model.dimension.EventSourceDimension
import com.lorrerio.v2.services.tomCatalyst.model.type.EventSource
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Locale

class EventSourceDimensionTest {
    @Test
    fun theSourceIsSentInLowerCaseWhateverTheLocaleAndOnlyUndefinedIsUndefined() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale("tr", "TR"))
        try {
            val dimension = EventSourceDimension(EventSource.TILE)
            assertEquals(DimensionName.EVENT_SOURCE, dimension.name)
            assertEquals("tile", dimension.value)
        } finally {
            Locale.setDefault(locale)
        }
        assertEquals(listOf(EventSource.UNDEFINED), EventSource.values().filterNot { it.isDefined })
    }
}
