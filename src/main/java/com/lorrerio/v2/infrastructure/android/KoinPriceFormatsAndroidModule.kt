/*
 * Registers PriceFormattingService with Koin. Each lookup builds an EskyPriceFormattingService
 * over a formatter factory that combines the system-backed factory defined here with a
 * configuration-based one.
 */
package com.lorrerio.v2.infrastructure.android

import com.lorrerio.Result
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.localisation.priceformats.formatter.services.ConfigurationBasedPriceFormatterFactory
import com.lorrerio.v2.localisation.priceformats.formatter.services.EskyPriceFormatterFactory
import com.lorrerio.v2.localisation.priceformats.formatter.services.EskyPriceFormattingService
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormatter
import com.lorrerio.v2.localisation.priceformats.formatter.services.PriceFormattingService
import com.lorrerio.v2.localisation.priceformats.formatter.services.SystemPriceFormatterFactory
import com.lorrerio.v2.service.priceformat.AndroidPriceFormatter
import org.koin.core.module.Module
import org.koin.dsl.module

val priceFormatsAndroidModule: Module = module {
    factory<PriceFormattingService> {
        val systemPriceFormatterFactory = object : SystemPriceFormatterFactory {
            // Any Throwable from the AndroidPriceFormatter constructor is returned as Result.Error
            // instead of propagating, so callers receive construction failures as values.
            override suspend fun createPriceFormatter(code: CurrencyCode): Result<PriceFormatter> = try {
                Result.Success(AndroidPriceFormatter(code))
            } catch (e: Throwable) {
                Result.Error(e)
            }
        }

        EskyPriceFormattingService(
            EskyPriceFormatterFactory(
                systemPriceFormatterFactory,
                ConfigurationBasedPriceFormatterFactory(get())
            ),
            get()
        )
    }
}
