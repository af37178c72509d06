/*
 * Builds a flex offer from available prices and an available flight offer, through a Kotlin
 * suspend function called from Java.
 */
package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexOffer;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrices;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlightOfferForFlex;

import kotlin.coroutines.Continuation;

public interface FlexOfferService {
    /**
     * Returns the Result directly or the coroutine suspension marker, in which case the Result
     * arrives later through the continuation.
     */
    public abstract Object createFlexOffer(FlexPrices.Available prices, FlightOfferForFlex.Available flightOffer, Continuation<? super Result<? extends FlexOffer>> continuation);
}
