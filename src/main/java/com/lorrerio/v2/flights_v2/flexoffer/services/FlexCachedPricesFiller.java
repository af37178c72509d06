package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrice;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Interfejs uzupełniający brakujące ceny flex cenami z cache.
 *
 */
public interface FlexCachedPricesFiller {

    /**
     * Uzupełnia brakujące dane cenowe cenami z cache.
     *
     * @param prices       początkowe ceny (prawdopodobnie niekompletne).
     * @param threshold    próg dla porównań cen.
     * @param dateCriteria kryteria daty.
     * @return mapa cen z uzupełnionymi brakującymi wpisami z cache.
     */
    public abstract Object fillCachedPrices(Map<DateCriteria, ? extends FlexPrice> prices, Double threshold, DateCriteria dateCriteria, Continuation<? super Map<DateCriteria, ? extends FlexPrice>> continuation);
}
