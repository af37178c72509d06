package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrice;

import java.util.Map;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Interfejs do obliczeń cen flex.
 *
 * Odpowiedzialności:
 * - Porównywanie wartości cen.
 * - Wyznaczanie kryteriów dat na podstawie mapy cen.
 *
 */
public interface FlexPricesCalculator {

    /**
     * Porównuje dwie wartości cen.
     *
     * @param targetValue  cena sprawdzana.
     * @param compareValue cena porównawcza.
     * @return wynik porównania.
     */
    public abstract Object isWithinThreshold(Double targetValue, Double compareValue, Continuation<? super Boolean> continuation);

    /**
     * Wyznacza zbiór kryteriów dat dla podanej mapy cen.
     *
     * @param currentPrices mapa cen.
     * @return zbiór kryteriów dat.
     */
    public abstract Object findChangedDates(Map<DateCriteria, ? extends FlexPrice> currentPrices, Continuation<? super Set<? extends DateCriteria>> continuation);
}
