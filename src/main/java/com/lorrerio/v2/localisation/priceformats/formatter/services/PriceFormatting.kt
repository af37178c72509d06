/*
 * Formats a price for each currency code, preferring the market's formatting configuration and
 * otherwise the system formatter. PriceFormattingService.getFormatter builds a new
 * MultiCurrencyFormatter on every call. That formatter asks EskyPriceFormatterFactory once per
 * code and caches the Result, Error included. When creation fails, it logs the error to
 * CrashLogger on every format call for that code and returns the Fallback text as a success
 * instead.
 */
package com.lorrerio.v2.localisation.priceformats.formatter.services

import com.lorrerio.Result
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration
import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.Separator
import com.lorrerio.v2.localisation.priceformats.configuration.infrastructure.FormattingConfigurationProvider
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.CurrencyCode
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattedPrice
import com.lorrerio.v2.localisation.priceformats.formatter.capabilities.FormattingSource
import com.lorrerio.v2.services.crashlogger.CrashLogger

/** Writes amounts of one currency. */
interface PriceFormatter {
    fun format(value: Double, fractionDigits: Int): FormattedPrice
}

interface SystemPriceFormatterFactory {
    suspend fun createPriceFormatter(code: CurrencyCode): Result<PriceFormatter>
}

/** Writes amounts of any currency; where no formatter is had, [Fallback] gives the text. */
interface MultiCurrencyFormatter {
    suspend fun format(code: CurrencyCode, value: Double, fallback: Fallback, fractionDigits: Int): Result<FormattedPrice>
}

class Fallback(val formattingSource: FormattingSource, val block: () -> String)

interface PriceFormattingService {
    suspend fun getFormatter(): MultiCurrencyFormatter
}

/** Formats with [FormattingConfiguration]: symbol place, separators and grouping as configured. */
class ConfigurationPriceFormatter(private val configuration: FormattingConfiguration) : PriceFormatter {
    override fun format(value: Double, fractionDigits: Int): FormattedPrice = with(configuration) {
        // BigDecimal.valueOf goes through the Double's decimal text, so 2.675 rounds HALF_UP at
        // two digits to 2.68. The sign is dropped here and added back from value below. With
        // fractionDigits 0 there is no '.', so no decimal point is written.
        val digits = java.math.BigDecimal.valueOf(value).setScale(fractionDigits, java.math.RoundingMode.HALF_UP).abs().toPlainString()
        val whole = digits.substringBefore('.')
        // Groups are cut from the right. For "1234567" with groupingSize 3 and
        // secondaryGroupingSize 2 the list is 567, 34, 12, reversed and joined as 12,34,567. A
        // secondary size of 0 or less reuses groupingSize. A groupingSize of 0 or less, or a short
        // number, gives a single group.
        val groups = buildList {
            var rest = whole
            if (rest.length > groupingSize && groupingSize > 0) {
                add(rest.takeLast(groupingSize)); rest = rest.dropLast(groupingSize)
                val size = if (secondaryGroupingSize > 0) secondaryGroupingSize else groupingSize
                while (rest.length > size) { add(rest.takeLast(size)); rest = rest.dropLast(size) }
            }
            add(rest)
        }.reversed().joinToString(thousandsSeparator.text)
        val amount = (if (value < 0) "-" else "") + groups +
            (if ('.' in digits) decimalPoint.text + digits.substringAfter('.') else "")
        val text = when (currencyPosition) {
            FormattingConfiguration.Position.BEFORE -> currency + currencySeparator.text + amount
            FormattingConfiguration.Position.AFTER -> amount + currencySeparator.text + currency
        }
        // The unrounded value is kept beside the text.
        FormattedPrice(text, value, currencyCode, currency, FormattingSource.Other("Configuration"))
    }
}

class ConfigurationBasedPriceFormatterFactory(private val provider: FormattingConfigurationProvider) {
    /**
     * A null configuration and a thrown exception both come back as Result.Error rather than
     * propagating.
     */
    suspend fun createPriceFormatter(code: CurrencyCode): Result<PriceFormatter> = try {
        provider.getConfiguration(code)?.let { Result.Success(ConfigurationPriceFormatter(it)) }
            ?: Result.Error(IllegalArgumentException("No formatting configuration for ${code.code}"))
    } catch (e: Exception) {
        Result.Error(e)
    }
}

/** The market's configured format where it has one, else the system's. */
class EskyPriceFormatterFactory(
    private val systemFactory: SystemPriceFormatterFactory,
    private val configurationFactory: ConfigurationBasedPriceFormatterFactory,
) {
    /**
     * Only a successful configuration result is used. Any configuration error is dropped, and the
     * system factory's result, error or not, is returned.
     */
    suspend fun createPriceFormatter(code: CurrencyCode): Result<PriceFormatter> =
        configurationFactory.createPriceFormatter(code).takeIf { it is Result.Success }
            ?: systemFactory.createPriceFormatter(code)
}

class EskyPriceFormattingService(
    private val factory: EskyPriceFormatterFactory,
    private val crashLogger: CrashLogger,
) : PriceFormattingService {
    override suspend fun getFormatter(): MultiCurrencyFormatter = object : MultiCurrencyFormatter {
        // Keeps failures too, so this formatter never retries a code that failed once.
        private val formatters = mutableMapOf<CurrencyCode, Result<PriceFormatter>>()

        override suspend fun format(code: CurrencyCode, value: Double, fallback: Fallback, fractionDigits: Int): Result<FormattedPrice> =
            when (val formatter = formatters.getOrPut(code) { factory.createPriceFormatter(code) }) {
                is Result.Success -> Result.Success(formatter.value.format(value, fractionDigits))
                is Result.Error -> {
                    crashLogger.logException(formatter.error)
                    // fallback.block runs on each call, and the currency code's own text stands in
                    // for the symbol.
                    Result.Success(FormattedPrice(fallback.block(), value, code, code.code, fallback.formattingSource))
                }
            }
    }
}
