package com.lorrerio.v2.flights_v2.flexoffer.infrastructure;

import com.lorrerio.Result;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexOfferConfiguration;

import kotlin.coroutines.Continuation;

/**
 * Repozytorium do pobierania konfiguracji flex-offer.
 *
 */
public interface FlexOfferConfigurationRepository {
    
    /**
     * Pobiera konfigurację flex-offer.
     *
     * @return Result zawierający pobraną konfigurację lub błąd
     */
    public abstract Object fetchConfiguration(Continuation<? super Result<FlexOfferConfiguration>> continuation);
}
