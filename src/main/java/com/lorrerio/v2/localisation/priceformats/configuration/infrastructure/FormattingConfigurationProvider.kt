package com.lorrerio.v2.localisation.priceformats.configuration.infrastructure

import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode

/** The market's own price formats, where it has one for a currency. */
interface FormattingConfigurationProvider {
    suspend fun getConfiguration(code: CurrencyCode): FormattingConfiguration?
}
