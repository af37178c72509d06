/*
 * Holds one PartnerCode constant per market, each built when the class is first loaded by select,
 * which wraps the default code string in a PartnerCode and hands it with the matching
 * HuaweiPartnerCodes constant to PartnerCodeResolver's companion, whose result is stored. The
 * fields are static finals, so the choice is made once per process and callers read a fixed value
 * afterwards. Fields initialise in declaration order, so HuaweiPartnerCodes and
 * PartnerCodeResolver are first used while unitedStates is built.
 */
package com.lorrerio.v2.config;

import com.lorrerio.markets.capabilities.PartnerCode;

/**
 * Partner code of each market: the default code, or on the AppGallery build the matching
 * HuaweiPartnerCodes value (see PartnerCodeResolver). The international EU market has no Huawei
 * code of its own and takes the international one.
 */
public final class PartnerCodes {
    /**
     * If select throws for any field, class initialisation fails with ExceptionInInitializerError
     * and later uses of PartnerCodes fail with NoClassDefFoundError.
     */
    public static final PartnerCode unitedStates = select("ANDROIDUS", HuaweiPartnerCodes.partnerCodeUs);
    public static final PartnerCode unitedKingdom = select("ANDROIDUK", HuaweiPartnerCodes.partnerCodeUk);
    public static final PartnerCode bosniaAndHerzegovina = select("ANDROIDBA", HuaweiPartnerCodes.partnerCodeBa);
    public static final PartnerCode bulgaria = select("ANDROIDBG", HuaweiPartnerCodes.partnerCodeBg);
    public static final PartnerCode croatia = select("ANDROIDHR", HuaweiPartnerCodes.partnerCodeHr);
    public static final PartnerCode czechRepublic = select("ANDROIDCZ", HuaweiPartnerCodes.partnerCodeCz);
    public static final PartnerCode france = select("ANDROIDFR", HuaweiPartnerCodes.partnerCodeFr);
    public static final PartnerCode greece = select("ANDROIDGR", HuaweiPartnerCodes.partnerCodeGr);
    public static final PartnerCode international = select("ANDROIDCOM", HuaweiPartnerCodes.partnerCodeCom);
    /**
     * The resolver gets the same second argument here as for international; only the default code,
     * ANDROIDEU, tells the two apart.
     */
    public static final PartnerCode internationalEu = select("ANDROIDEU", HuaweiPartnerCodes.partnerCodeCom);
    public static final PartnerCode ireland = select("ANDROIDIE", HuaweiPartnerCodes.partnerCodeIe);
    public static final PartnerCode hungary = select("ANDROIDHU", HuaweiPartnerCodes.partnerCodeHu);
    public static final PartnerCode moldova = select("ANDROIDMD", HuaweiPartnerCodes.partnerCodeMd);
    public static final PartnerCode poland = select("ANDROIDPL", HuaweiPartnerCodes.partnerCodePl);
    public static final PartnerCode portugal = select("ANDROIDPT", HuaweiPartnerCodes.partnerCodePt);
    public static final PartnerCode romania = select("ANDROIDRO", HuaweiPartnerCodes.partnerCodeRo);
    public static final PartnerCode serbia = select("ANDROIDRS", HuaweiPartnerCodes.partnerCodeRs);
    public static final PartnerCode slovakia = select("ANDROIDSK", HuaweiPartnerCodes.partnerCodeSk);
    public static final PartnerCode spain = select("ANDROIDES", HuaweiPartnerCodes.partnerCodeEs);
    public static final PartnerCode turkey = select("ANDROIDTR", HuaweiPartnerCodes.partnerCodeTr);
    public static final PartnerCode germany = select("ANDROIDDE", HuaweiPartnerCodes.partnerCodeDe);
    public static final PartnerCode italy = select("ANDROIDIT", HuaweiPartnerCodes.partnerCodeIt);
    public static final PartnerCode austria = select("ANDROIDAT", HuaweiPartnerCodes.partnerCodeAt);
    public static final PartnerCode southAfrica = select("ANDROIDZA", HuaweiPartnerCodes.partnerCodeZa);
    public static final PartnerCode denmark = select("ANDROIDDK", HuaweiPartnerCodes.partnerCodeDk);
    public static final PartnerCode netherlands = select("ANDROIDNL", HuaweiPartnerCodes.partnerCodeNl);
    public static final PartnerCode belgium = select("ANDROIDBE", HuaweiPartnerCodes.partnerCodeBe);
    public static final PartnerCode switzerland = select("ANDROIDCH", HuaweiPartnerCodes.partnerCodeCh);
    public static final PartnerCode sweden = select("ANDROIDSE", HuaweiPartnerCodes.partnerCodeSe);
    public static final PartnerCode norway = select("ANDROIDNO", HuaweiPartnerCodes.partnerCodeNo);
    public static final PartnerCode finland = select("ANDROIDFI", HuaweiPartnerCodes.partnerCodeFi);
    public static final PartnerCode newZealand = select("ANDROIDNZ", HuaweiPartnerCodes.partnerCodeNz);
    public static final PartnerCode russia = select("ANDROIDRU", HuaweiPartnerCodes.partnerCodeRu);
    public static final PartnerCode belarus = select("ANDROIDBY", HuaweiPartnerCodes.partnerCodeBy);
    public static final PartnerCode hongKong = select("ANDROIDHK", HuaweiPartnerCodes.partnerCodeHk);
    public static final PartnerCode singapore = select("ANDROIDSG", HuaweiPartnerCodes.partnerCodeSg);
    public static final PartnerCode malaysia = select("ANDROIDMY", HuaweiPartnerCodes.partnerCodeMy);
    public static final PartnerCode morocco = select("ANDROIDMA", HuaweiPartnerCodes.partnerCodeMa);
    public static final PartnerCode egypt = select("ANDROIDEG", HuaweiPartnerCodes.partnerCodeEg);
    public static final PartnerCode nigeria = select("ANDROIDNG", HuaweiPartnerCodes.partnerCodeNg);
    public static final PartnerCode kenya = select("ANDROIDKE", HuaweiPartnerCodes.partnerCodeKe);

    /**
     * The private constructor leaves the class as a holder of constants only.
     */
    private PartnerCodes() {
    }

    /**
     * A new PartnerCode is made from defaultCode on each call, so every field gets its own default
     * instance; the resolver receives both candidates and its result is returned unchanged.
     */
    private static PartnerCode select(String defaultCode, PartnerCode huaweiCode) {
        return PartnerCodeResolver.Companion.selectPartnerCode(new PartnerCode(defaultCode), huaweiCode);
    }
}
