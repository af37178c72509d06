/*
 * Builds the single AppBrand for AppBrandCodes.target. It hands the superclass a set of markets
 * taken from RegionalMarkets, the international market as a separate third argument, and a list
 * holding the international and international EU markets in that order. Loading this class makes
 * RegionalMarkets finish its own static initialisation first, so every market reference passed
 * here is already assigned.
 */
package com.lorrerio.v2.config;

import com.lorrerio.markets.capabilities.AppBrand;
import com.lorrerio.markets.capabilities.Market;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class TargetAppBrand extends AppBrand {
    public static final TargetAppBrand instance = new TargetAppBrand();

    private TargetAppBrand() {
        super(AppBrandCodes.target, SetsKt.setOf(createMarkets()), RegionalMarkets.instance.getInternationalMarket(), CollectionsKt.listOf(new Market[]{RegionalMarkets.instance.getInternationalMarket(), RegionalMarkets.instance.getInternationalEuMarket()}));
    }

    /**
     * Static because it runs inside the super call, before this object exists. Kotlin setOf keeps
     * the array's order and drops any entry equal to an earlier one.
     */
    private static Market[] createMarkets() {
        RegionalMarkets markets = RegionalMarkets.instance;
        return new Market[]{markets.getUnitedStatesMarket(), markets.getBosniaAndHerzegovinaMarket(), markets.getUnitedKingdomMarket(), markets.getBulgariaMarket(), markets.getCroatiaMarket(), markets.getCzechRepublicMarket(), markets.getFranceMarket(), markets.getGreeceMarket(), markets.getHungaryMarket(), markets.getInternationalMarket(), markets.getInternationalEuMarket(), markets.getIrelandMarket(), markets.getMoldovaMarket(), markets.getPolandMarket(), markets.getPortugalMarket(), markets.getRomaniaMarket(), markets.getSerbiaMarket(), markets.getSlovakiaMarket(), markets.getSpainMarket(), markets.getTurkeyMarket(), markets.getItalyMarket(), markets.getGermanyMarket(), markets.getAustriaMarket(), markets.getSouthAfricaMarket(), markets.getDenmarkMarket(), markets.getNetherlandsMarket(), markets.getBelgiumMarket(), markets.getSwitzerlandMarket(), markets.getMontenegroMarket(), markets.getSwedenMarket(), markets.getNorwayMarket(), markets.getFinlandMarket(), markets.getNewZealandMarket(), markets.getHongKongMarket(), markets.getSingaporeMarket(), markets.getMalaysiaMarket(), markets.getMoroccoMarket(), markets.getEgyptMarket(), markets.getNigeriaMarket(), markets.getKenyaMarket()};
    }
}
