package com.lorrerio.v2.config

import com.lorrerio.markets.capabilities.PartnerCode
import com.lorrerio.v2.config.endpoint.Endpoint
import com.lorrerio.v2.config.endpoint.SpecificEndpoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TargetAppBrandTest {
    private val markets = RegionalMarkets.instance

    @Test
    fun theBrandServesItsMarketsWithThisBuildsPartnerCodes() {
        val brand = TargetAppBrand.instance
        assertEquals(40, brand.markets.size)
        assertFalse(brand.markets.any { it.key == "russia" || it.key == "belarus" })
        assertEquals(markets.internationalMarket, brand.defaultMarket)
        assertEquals(listOf(markets.internationalMarket, markets.internationalEuMarket), brand.internationalMarkets)
        // the resolver hands out the Huawei code only in the AppGallery variant, which this build is not
        assertEquals(PartnerCode("D"), PartnerCodeResolver.selectPartnerCode(PartnerCode("D"), PartnerCode("H")))
        assertTrue(brand.markets.none { it.partnerCode.value.startsWith("H-") })
        assertEquals(markets.serbiaMarket.partnerCode, markets.montenegroMarket.partnerCode)
    }

    @Test
    fun endpointsResolveToBareHostNames() {
        assertEquals("travelsite.example", SpecificEndpoint.getDomain(Endpoint.MARKET_DOMAIN))
        assertEquals("hotelsapi.travelsite.example", SpecificEndpoint.getDomain(Endpoint.HOTELS_DETAILS_V2))
    }
}
