package com.lorrerio.v2.localisation.priceformats.configuration.infrastructure

import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import java.util.concurrent.ConcurrentHashMap

/** The market's own price formats, where it has one for a currency. */
interface FormattingConfigurationProvider {
    suspend fun getConfiguration(code: CurrencyCode): FormattingConfiguration?
}

/** The formats the flight search results carry: for each currency, the latest one put. */
class SearchResultsFormattingConfigurationProvider : FormattingConfigurationProvider {
    private val configurations = ConcurrentHashMap<CurrencyCode, FormattingConfiguration>()

    fun put(configuration: FormattingConfiguration) {
        configurations[configuration.currencyCode] = configuration
    }

    override suspend fun getConfiguration(code: CurrencyCode): FormattingConfiguration? = configurations[code]
}
