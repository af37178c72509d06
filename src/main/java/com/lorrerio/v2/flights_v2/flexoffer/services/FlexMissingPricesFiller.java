package com.lorrerio.v2.flights_v2.flexoffer.services;

import com.lorrerio.v2.flights_v2.flexoffer.capabilities.DateCriteria;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPrice;
import com.lorrerio.v2.flights_v2.flexoffer.capabilities.FlexPricesSearchCriteria;

import java.util.Map;

/**
 * Interfejs do uzupełniania brakujących dat w mapie cen flex.
 *
 */
public interface FlexMissingPricesFiller {

    /**
     * Uzupełnia brakujące daty w mapie cen na podstawie FlexPricesSearchCriteria.
     *
     * @param prices         mapa cen do uzupełnienia
     * @param searchCriteria kryteria wyszukiwania
     * @return Mapa cen z uzupełnionymi brakującymi datami
     */
    public abstract Map<DateCriteria, FlexPrice> fillMissingPrices(Map<DateCriteria, ? extends FlexPrice> prices, FlexPricesSearchCriteria searchCriteria);
}
