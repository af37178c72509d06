package com.lorrerio.v2.flights_v2.flexoffer.infrastructure;

import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrice;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Interfejs repozytorium do cache'owania cen flex.
 *
 * Odpowiedzialności:
 * - Przechowywanie cen flex per kryteria daty.
 * - Udostępnianie pełnej mapy cache na żądanie.
 * - Czyszczenie cache.
 *
 */
public interface FlexPriceCacheRepository {

    /**
     * Pobiera wszystkie ceny cache w postaci mapy.
     *
     * @return cache ceny, indeksowane kryteriami daty.
     */
    public abstract Object loadPrices(Continuation<? super Map<DateCriteria, ? extends FlexPrice>> continuation);

    /**
     * Zapisuje mapę cen flex w cache.
     *
     * @param prices nowe ceny do zapisania.
     */
    public abstract Object savePrices(Map<DateCriteria, ? extends FlexPrice> prices, Continuation<? super Unit> continuation);

    /**
     * Usuwa wszystkie wpisy z cache.
     */
    public abstract Object clear(Continuation<? super Unit> continuation);
}
