/*
 * Holds a fixed set of partner codes as static constants, all built once when the class is first
 * initialized and never reassigned. Each PartnerCode wraps an identifier string that, for most
 * fields, is the prefix "H-ANDROID" followed by the uppercased suffix of the field name. The
 * constructor is private, so callers read the fields directly rather than creating instances.
 */
package com.lorrerio.v2.config;

import com.lorrerio.markets.capabilities.PartnerCode;

/**
 * Final with a private constructor, so it cannot be subclassed and outside code cannot create
 * instances; it serves purely as a namespace for constants.
 */
public final class HuaweiPartnerCodes {
    /**
     * The fields are declared in alphabetical order, while the static block assigns them in a
     * different order; since no initializer reads another field, the assignment order has no
     * effect on the values.
     */
    public static final PartnerCode partnerCodeAppBr;
    public static final PartnerCode partnerCodeAr;
    public static final PartnerCode partnerCodeAt;
    public static final PartnerCode partnerCodeBa;
    public static final PartnerCode partnerCodeBe;
    public static final PartnerCode partnerCodeBg;
    public static final PartnerCode partnerCodeBo;
    public static final PartnerCode partnerCodeBy;
    public static final PartnerCode partnerCodeCh;
    public static final PartnerCode partnerCodeCl;
    public static final PartnerCode partnerCodeCo;
    /**
     * Separate from partnerCodeBrandCom: the two hold different identifier strings, so they are
     * not interchangeable.
     */
    public static final PartnerCode partnerCodeCom;
    public static final PartnerCode partnerCodeCr;
    public static final PartnerCode partnerCodeCz;
    public static final PartnerCode partnerCodeDe;
    public static final PartnerCode partnerCodeDk;
    public static final PartnerCode partnerCodeDo;
    /**
     * Unlike the other fields, this field's name does not mirror the suffix of its identifier
     * string, so its code cannot be inferred from the name.
     */
    public static final PartnerCode partnerCodeBrandCom;
    public static final PartnerCode partnerCodeEg;
    public static final PartnerCode partnerCodeEs;
    public static final PartnerCode partnerCodeFi;
    public static final PartnerCode partnerCodeFr;
    public static final PartnerCode partnerCodeGr;
    public static final PartnerCode partnerCodeGt;
    public static final PartnerCode partnerCodeHk;
    public static final PartnerCode partnerCodeHn;
    public static final PartnerCode partnerCodeHr;
    public static final PartnerCode partnerCodeHu;
    public static final PartnerCode partnerCodeIe;
    public static final PartnerCode partnerCodeIt;
    public static final PartnerCode partnerCodeKe;
    public static final PartnerCode partnerCodeMa;
    public static final PartnerCode partnerCodeMd;
    public static final PartnerCode partnerCodeMx;
    public static final PartnerCode partnerCodeMy;
    public static final PartnerCode partnerCodeNg;
    public static final PartnerCode partnerCodeNi;
    public static final PartnerCode partnerCodeNl;
    public static final PartnerCode partnerCodeNo;
    public static final PartnerCode partnerCodeNz;
    public static final PartnerCode partnerCodePa;
    public static final PartnerCode partnerCodePe;
    public static final PartnerCode partnerCodePl;
    public static final PartnerCode partnerCodePr;
    public static final PartnerCode partnerCodePt;
    public static final PartnerCode partnerCodePy;
    public static final PartnerCode partnerCodeRo;
    public static final PartnerCode partnerCodeRs;
    public static final PartnerCode partnerCodeRu;
    public static final PartnerCode partnerCodeSe;
    public static final PartnerCode partnerCodeSg;
    public static final PartnerCode partnerCodeSk;
    public static final PartnerCode partnerCodeSv;
    public static final PartnerCode partnerCodeTr;
    public static final PartnerCode partnerCodeUk;
    public static final PartnerCode partnerCodeUs;
    public static final PartnerCode partnerCodeZa;

    static {
        new HuaweiPartnerCodes();
        // Example of the naming pattern: partnerCodeAppBr maps to "H-ANDROIDAPPBR", the suffix
        // AppBr uppercased and appended to the prefix.
        partnerCodeAppBr = new PartnerCode("H-ANDROIDAPPBR");
        partnerCodeBa = new PartnerCode("H-ANDROIDBA");
        partnerCodeBg = new PartnerCode("H-ANDROIDBG");
        partnerCodeBo = new PartnerCode("H-ANDROIDBO");
        // partnerCodeCom and partnerCodeCo differ only in the trailing letter of their
        // identifiers, "H-ANDROIDCOM" versus "H-ANDROIDCO".
        partnerCodeCom = new PartnerCode("H-ANDROIDCOM");
        partnerCodeCo = new PartnerCode("H-ANDROIDCO");
        partnerCodeCr = new PartnerCode("H-ANDROIDCR");
        partnerCodeCz = new PartnerCode("H-ANDROIDCZ");
        partnerCodeDo = new PartnerCode("H-ANDROIDDO");
        partnerCodeBrandCom = new PartnerCode("H-ANDROIDEDESTINOSCOM");
        partnerCodeEs = new PartnerCode("H-ANDROIDES");
        partnerCodeFr = new PartnerCode("H-ANDROIDFR");
        partnerCodeGt = new PartnerCode("H-ANDROIDGT");
        partnerCodeGr = new PartnerCode("H-ANDROIDGR");
        partnerCodeHn = new PartnerCode("H-ANDROIDHN");
        partnerCodeHr = new PartnerCode("H-ANDROIDHR");
        partnerCodeHu = new PartnerCode("H-ANDROIDHU");
        partnerCodeIe = new PartnerCode("H-ANDROIDIE");
        partnerCodeNi = new PartnerCode("H-ANDROIDNI");
        partnerCodeMd = new PartnerCode("H-ANDROIDMD");
        partnerCodePa = new PartnerCode("H-ANDROIDPA");
        partnerCodePe = new PartnerCode("H-ANDROIDPE");
        partnerCodePl = new PartnerCode("H-ANDROIDPL");
        partnerCodePt = new PartnerCode("H-ANDROIDPT");
        partnerCodePr = new PartnerCode("H-ANDROIDPR");
        partnerCodePy = new PartnerCode("H-ANDROIDPY");
        partnerCodeRo = new PartnerCode("H-ANDROIDRO");
        partnerCodeRs = new PartnerCode("H-ANDROIDRS");
        partnerCodeSk = new PartnerCode("H-ANDROIDSK");
        partnerCodeSv = new PartnerCode("H-ANDROIDSV");
        partnerCodeTr = new PartnerCode("H-ANDROIDTR");
        partnerCodeUk = new PartnerCode("H-ANDROIDUK");
        partnerCodeUs = new PartnerCode("H-ANDROIDUS");
        partnerCodeIt = new PartnerCode("H-ANDROIDIT");
        partnerCodeDe = new PartnerCode("H-ANDROIDDE");
        partnerCodeAr = new PartnerCode("H-ANDROIDAR");
        partnerCodeCl = new PartnerCode("H-ANDROIDCL");
        partnerCodeMx = new PartnerCode("H-ANDROIDMX");
        partnerCodeAt = new PartnerCode("H-ANDROIDAT");
        partnerCodeZa = new PartnerCode("H-ANDROIDZA");
        partnerCodeDk = new PartnerCode("H-ANDROIDDK");
        partnerCodeNl = new PartnerCode("H-ANDROIDNL");
        partnerCodeCh = new PartnerCode("H-ANDROIDCH");
        partnerCodeBe = new PartnerCode("H-ANDROIDBE");
        partnerCodeSe = new PartnerCode("H-ANDROIDSE");
        partnerCodeNo = new PartnerCode("H-ANDROIDNO");
        partnerCodeFi = new PartnerCode("H-ANDROIDFI");
        partnerCodeNz = new PartnerCode("H-ANDROIDNZ");
        partnerCodeRu = new PartnerCode("H-ANDROIDRU");
        partnerCodeBy = new PartnerCode("H-ANDROIDBY");
        partnerCodeHk = new PartnerCode("H-ANDROIDHK");
        partnerCodeSg = new PartnerCode("H-ANDROIDSG");
        partnerCodeMy = new PartnerCode("H-ANDROIDMY");
        partnerCodeMa = new PartnerCode("H-ANDROIDMA");
        partnerCodeEg = new PartnerCode("H-ANDROIDEG");
        partnerCodeNg = new PartnerCode("H-ANDROIDNG");
        // This is the last assignment; once the block completes, each of the 57 constants refers
        // to its own freshly constructed PartnerCode.
        partnerCodeKe = new PartnerCode("H-ANDROIDKE");
    }

    /**
     * Private and empty: instances would carry no state, since every field is static.
     */
    private HuaweiPartnerCodes() {
    }
}
