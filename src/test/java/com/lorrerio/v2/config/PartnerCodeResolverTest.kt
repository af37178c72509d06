/*
 * Checks that selectPartnerCode, given the codes "D" and "H", picks "D" in the build this test
 * runs under.
 */
package com.lorrerio.v2.config

import com.lorrerio.markets.capabilities.PartnerCode
import org.junit.Assert.assertEquals
import org.junit.Test

class PartnerCodeResolverTest {
    @Test
    fun theHuaweiPartnerCodeIsChosenOnlyInTheAppGalleryVariant() {
        assertEquals(PartnerCode("D"), PartnerCodeResolver.selectPartnerCode(PartnerCode("D"), PartnerCode("H")))
    }
}
