package com.lorrerio.v2.localisation.priceformats.formatter.capabilities

/** An ISO 4217 currency code such as "EUR". */
@JvmInline
value class CurrencyCode(val code: String) {
    companion object {
        fun from(code: String): CurrencyCode = CurrencyCode(code.uppercase())
    }
}

/** A price written out, e.g. valueFormatted "1 234,50 zł", with where its format came from. */
data class FormattedPrice(
    val valueFormatted: String,
    val value: Double,
    val currency: CurrencyCode,
    val currencyFormatted: String,
    val formattingSource: FormattingSource,
)

sealed class FormattingSource {
    object System : FormattingSource()
    data class Other(val name: String) : FormattingSource()
}
