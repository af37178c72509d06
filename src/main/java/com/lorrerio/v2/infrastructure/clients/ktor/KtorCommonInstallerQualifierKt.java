package com.lorrerio.v2.infrastructure.clients.ktor;

import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;

public final class KtorCommonInstallerQualifierKt {
    /**
     * Created once when the class loads, so every getQualifier call returns the same
     * StringQualifier.
     */
    private static final StringQualifier qualifier = QualifierKt.b("KtorCommonInstallerQualifier");

    public static final StringQualifier getQualifier() {
        return qualifier;
    }
}
