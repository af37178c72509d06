package com.lorrerio.v2.flightsv3.presentation.searchresults.formatters;

import com.lorrerio.v2.localisation.priceformats.configuration.capabilities.FormattingConfiguration;

import kotlin.coroutines.Continuation;

/**
 * Suspending methods. Each returns either the OfferFormattedPrice or the coroutine-suspended
 * marker, then resumes $completion later.
 */
public interface OfferPriceFormatter {

    Object formatPrice(
            final double price,
            final String currencyCode,
            final Continuation<? super OfferFormattedPrice> $completion
    );

    Object formatPriceWithConfiguration(
            final double price,
            final FormattingConfiguration customConf,
            final Continuation<? super OfferFormattedPrice> $completion
    );
}
