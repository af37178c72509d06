/*
 * Defines a fixed catalogue of Market values, one per country or site, each built once during
 * class initialisation from a lowercase id, a RegionCodes region, a PartnerCodes partner and a
 * Locale. Other code reaches them only through the single instance, and each getter returns the
 * same shared object on every call, so two lookups of one market yield identical references. Every
 * field is static final and the constructor is empty, so the catalogue cannot change after the
 * class has loaded.
 */
package com.lorrerio.v2.config;

import com.lorrerio.markets.capabilities.Market;

import java.util.Locale;

public final class RegionalMarkets {
    /**
     * The sole instance is created before the Market fields below are assigned. That order is
     * harmless only because the constructor reads none of them; constructor logic that touched a
     * market field would see null.
     */
    public static final RegionalMarkets instance = new RegionalMarkets();

    /**
     * Each Market takes its arguments in the same order: id string, region code, partner code,
     * then a Locale built from an ISO language and country pair. For example, "de", "AT" gives
     * German as used in Austria. The fields are private, so a new market also needs a getter
     * before anything can reach it.
     */
    private static final Market unitedStatesMarket = new Market("unitedstates", RegionCodes.europe, PartnerCodes.unitedStates, new Locale("en", "US"));
    private static final Market unitedKingdomMarket = new Market("unitedkingdom", RegionCodes.europe, PartnerCodes.unitedKingdom, new Locale("en", "GB"));
    private static final Market bosniaAndHerzegovinaMarket = new Market("bosniaandherzegovina", RegionCodes.europe, PartnerCodes.bosniaAndHerzegovina, new Locale("bs", "BA"));
    private static final Market bulgariaMarket = new Market("bulgaria", RegionCodes.europe, PartnerCodes.bulgaria, new Locale("bg", "BG"));
    private static final Market croatiaMarket = new Market("croatia", RegionCodes.europe, PartnerCodes.croatia, new Locale("hr", "HR"));
    private static final Market czechRepublicMarket = new Market("czechrepublic", RegionCodes.europe, PartnerCodes.czechRepublic, new Locale("cs", "CZ"));
    private static final Market franceMarket = new Market("france", RegionCodes.europe, PartnerCodes.france, new Locale("fr", "FR"));
    private static final Market greeceMarket = new Market("greece", RegionCodes.europe, PartnerCodes.greece, new Locale("el", "GR"));
    /**
     * The two international markets reuse the language-country pairs of other markets, en-US here
     * and en-GB on the next line, so a Locale alone does not tell markets apart; their id strings
     * do.
     */
    private static final Market internationalMarket = new Market("eskyinternational", RegionCodes.europe, PartnerCodes.international, new Locale("en", "US"));
    private static final Market internationalEuMarket = new Market("eskyinternationaleu", RegionCodes.europe, PartnerCodes.internationalEu, new Locale("en", "GB"));
    private static final Market irelandMarket = new Market("ireland", RegionCodes.europe, PartnerCodes.ireland, new Locale("en", "IE"));
    private static final Market hungaryMarket = new Market("hungary", RegionCodes.europe, PartnerCodes.hungary, new Locale("hu", "HU"));
    /**
     * Moldova and Romania share the language "ro", as Russia and Belarus share "ru". Their Locales
     * differ only in the country part.
     */
    private static final Market moldovaMarket = new Market("moldova", RegionCodes.europe, PartnerCodes.moldova, new Locale("ro", "MD"));
    private static final Market polandMarket = new Market("poland", RegionCodes.europe, PartnerCodes.poland, new Locale("pl", "PL"));
    private static final Market portugalMarket = new Market("portugal", RegionCodes.europe, PartnerCodes.portugal, new Locale("pt", "PT"));
    private static final Market romaniaMarket = new Market("romania", RegionCodes.europe, PartnerCodes.romania, new Locale("ro", "RO"));
    private static final Market serbiaMarket = new Market("serbia", RegionCodes.europe, PartnerCodes.serbia, new Locale("sr", "RS"));
    private static final Market slovakiaMarket = new Market("slovakia", RegionCodes.europe, PartnerCodes.slovakia, new Locale("sk", "SK"));
    private static final Market spainMarket = new Market("spain", RegionCodes.europe, PartnerCodes.spain, new Locale("es", "ES"));
    private static final Market turkeyMarket = new Market("turkey", RegionCodes.europe, PartnerCodes.turkey, new Locale("tr", "TR"));
    private static final Market germanyMarket = new Market("germany", RegionCodes.europe, PartnerCodes.germany, new Locale("de", "DE"));
    private static final Market italyMarket = new Market("italy", RegionCodes.europe, PartnerCodes.italy, new Locale("it", "IT"));
    /**
     * Austria, Germany and Switzerland all use the language "de" and differ only by country code.
     */
    private static final Market austriaMarket = new Market("austria", RegionCodes.europe, PartnerCodes.austria, new Locale("de", "AT"));
    /**
     * This market and those for Morocco, Egypt, Nigeria and Kenya use RegionCodes.africa. Hong
     * Kong, Singapore and Malaysia use RegionCodes.asia. Every other field uses
     * RegionCodes.europe.
     */
    private static final Market southAfricaMarket = new Market("southafrica", RegionCodes.africa, PartnerCodes.southAfrica, new Locale("en", "ZA"));
    private static final Market denmarkMarket = new Market("denmark", RegionCodes.europe, PartnerCodes.denmark, new Locale("da", "DK"));
    private static final Market netherlandsMarket = new Market("netherlands", RegionCodes.europe, PartnerCodes.netherlands, new Locale("nl", "NL"));
    private static final Market belgiumMarket = new Market("belgium", RegionCodes.europe, PartnerCodes.belgium, new Locale("nl", "BE"));
    private static final Market switzerlandMarket = new Market("switzerland", RegionCodes.europe, PartnerCodes.switzerland, new Locale("de", "CH"));
    private static final Market montenegroMarket = new Market("montenegro", RegionCodes.europe, PartnerCodes.serbia, new Locale("sr", "ME"));
    private static final Market swedenMarket = new Market("sweden", RegionCodes.europe, PartnerCodes.sweden, new Locale("sv", "SE"));
    /**
     * Norway uses the ISO language code "nb" (Norwegian Bokmål) rather than the broader "no".
     */
    private static final Market norwayMarket = new Market("norway", RegionCodes.europe, PartnerCodes.norway, new Locale("nb", "NO"));
    private static final Market finlandMarket = new Market("finland", RegionCodes.europe, PartnerCodes.finland, new Locale("fi", "FI"));
    private static final Market newZealandMarket = new Market("newzealand", RegionCodes.europe, PartnerCodes.newZealand, new Locale("en", "NZ"));
    private static final Market russiaMarket = new Market("russia", RegionCodes.europe, PartnerCodes.russia, new Locale("ru", "RU"));
    private static final Market belarusMarket = new Market("belarus", RegionCodes.europe, PartnerCodes.belarus, new Locale("ru", "BY"));
    /**
     * The Asian markets pair English with their own country codes: en-HK, en-SG and en-MY.
     */
    private static final Market hongKongMarket = new Market("hongkong", RegionCodes.asia, PartnerCodes.hongKong, new Locale("en", "HK"));
    private static final Market singaporeMarket = new Market("singapore", RegionCodes.asia, PartnerCodes.singapore, new Locale("en", "SG"));
    private static final Market malaysiaMarket = new Market("malaysia", RegionCodes.asia, PartnerCodes.malaysia, new Locale("en", "MY"));
    private static final Market moroccoMarket = new Market("morocco", RegionCodes.africa, PartnerCodes.morocco, new Locale("fr", "MA"));
    private static final Market egyptMarket = new Market("egypt", RegionCodes.africa, PartnerCodes.egypt, new Locale("en", "GB"));
    private static final Market nigeriaMarket = new Market("nigeria", RegionCodes.africa, PartnerCodes.nigeria, new Locale("en", "NG"));
    private static final Market kenyaMarket = new Market("kenya", RegionCodes.africa, PartnerCodes.kenya, new Locale("en", "KE"));

    public static final int STABILITY_FLAGS = 8;

    /**
     * Private so that no second instance can be made; callers go through instance.
     */
    private RegionalMarkets() {
    }

    /**
     * Getters are final on a final class and return the static field itself. Callers therefore
     * share one Market object per country, and a reference obtained here is the same one every
     * other caller holds.
     */
    public final Market getUnitedStatesMarket() {
        return unitedStatesMarket;
    }

    public final Market getUnitedKingdomMarket() {
        return unitedKingdomMarket;
    }

    public final Market getBosniaAndHerzegovinaMarket() {
        return bosniaAndHerzegovinaMarket;
    }

    public final Market getBulgariaMarket() {
        return bulgariaMarket;
    }

    public final Market getCroatiaMarket() {
        return croatiaMarket;
    }

    public final Market getCzechRepublicMarket() {
        return czechRepublicMarket;
    }

    public final Market getFranceMarket() {
        return franceMarket;
    }

    public final Market getGreeceMarket() {
        return greeceMarket;
    }

    /**
     * TargetAppBrand uses this market twice: it passes it on its own and also includes it in its
     * market set and in its two-element list.
     */
    public final Market getInternationalMarket() {
        return internationalMarket;
    }

    public final Market getInternationalEuMarket() {
        return internationalEuMarket;
    }

    public final Market getIrelandMarket() {
        return irelandMarket;
    }

    public final Market getHungaryMarket() {
        return hungaryMarket;
    }

    public final Market getMoldovaMarket() {
        return moldovaMarket;
    }

    public final Market getPolandMarket() {
        return polandMarket;
    }

    public final Market getPortugalMarket() {
        return portugalMarket;
    }

    public final Market getRomaniaMarket() {
        return romaniaMarket;
    }

    public final Market getSerbiaMarket() {
        return serbiaMarket;
    }

    public final Market getSlovakiaMarket() {
        return slovakiaMarket;
    }

    public final Market getSpainMarket() {
        return spainMarket;
    }

    public final Market getTurkeyMarket() {
        return turkeyMarket;
    }

    public final Market getGermanyMarket() {
        return germanyMarket;
    }

    public final Market getItalyMarket() {
        return italyMarket;
    }

    public final Market getAustriaMarket() {
        return austriaMarket;
    }

    public final Market getSouthAfricaMarket() {
        return southAfricaMarket;
    }

    public final Market getDenmarkMarket() {
        return denmarkMarket;
    }

    public final Market getNetherlandsMarket() {
        return netherlandsMarket;
    }

    public final Market getBelgiumMarket() {
        return belgiumMarket;
    }

    public final Market getSwitzerlandMarket() {
        return switzerlandMarket;
    }

    public final Market getMontenegroMarket() {
        return montenegroMarket;
    }

    public final Market getSwedenMarket() {
        return swedenMarket;
    }

    public final Market getNorwayMarket() {
        return norwayMarket;
    }

    public final Market getFinlandMarket() {
        return finlandMarket;
    }

    public final Market getNewZealandMarket() {
        return newZealandMarket;
    }

    public final Market getHongKongMarket() {
        return hongKongMarket;
    }

    public final Market getSingaporeMarket() {
        return singaporeMarket;
    }

    public final Market getMalaysiaMarket() {
        return malaysiaMarket;
    }

    public final Market getMoroccoMarket() {
        return moroccoMarket;
    }

    public final Market getEgyptMarket() {
        return egyptMarket;
    }

    public final Market getNigeriaMarket() {
        return nigeriaMarket;
    }

    public final Market getKenyaMarket() {
        return kenyaMarket;
    }
}
