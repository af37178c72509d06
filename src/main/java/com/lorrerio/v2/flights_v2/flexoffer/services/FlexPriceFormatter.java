package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrice;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrices;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Interfejs formatujący ceny flex na czytelne etykiety tekstowe.
 *
 */
public interface FlexPriceFormatter {
    
    /**
     * Formatuje ceny flex na etykiety tekstowe.
     *
     * @param prices Ceny do sformatowania.
     * @return Mapa DateCriteria do sformatowanych etykiet cenowych.
     */
    public abstract Object formatPrices(FlexPrices.Available prices, Continuation<? super Map<DateCriteria, String>> continuation);
    
    /**
     * Formatuje pojedynczą cenę flex na etykietę tekstową.
     *
     * @param price Cena do sformatowania.
     * @return Sformatowana etykieta ceny.
     */
    public abstract Object formatPrice(String label, FlexPrice.Available price, Continuation<? super String> continuation);
}
