/*
 * Immutable value holding four boolean settings, set once in the constructor and exposed through
 * getters. equals, hashCode and toString all go through the flags in constructor-parameter order
 * rather than field-declaration order. Equal configurations therefore print identically and hash
 * alike.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities.dto;

public final class Configuration {
    private final boolean eskyShieldEnableForMultiTicket;
    private final boolean eskyShieldEnabledForMultiline;
    private final boolean shouldPresentPriceDetails;
    private final boolean shouldPresentTransactionFee;

    /**
     * The parameter order differs from the field declarations: transaction fee, price details,
     * multiline, then multi-ticket. Callers passing four positional booleans must follow this
     * order, because a swap still compiles and silently changes meaning.
     */
    public Configuration(boolean shouldPresentTransactionFee, boolean shouldPresentPriceDetails, boolean eskyShieldEnabledForMultiline, boolean eskyShieldEnableForMultiTicket) {
        this.shouldPresentTransactionFee = shouldPresentTransactionFee;
        this.shouldPresentPriceDetails = shouldPresentPriceDetails;
        this.eskyShieldEnabledForMultiline = eskyShieldEnabledForMultiline;
        this.eskyShieldEnableForMultiTicket = eskyShieldEnableForMultiTicket;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Configuration)) {
            return false;
        }
        Configuration configuration = (Configuration) obj;
        // All four flags must match, the same four that hashCode reads, so equal objects always
        // share a hash.
        return this.shouldPresentTransactionFee == configuration.shouldPresentTransactionFee && this.shouldPresentPriceDetails == configuration.shouldPresentPriceDetails && this.eskyShieldEnabledForMultiline == configuration.eskyShieldEnabledForMultiline && this.eskyShieldEnableForMultiTicket == configuration.eskyShieldEnableForMultiTicket;
    }

    public final boolean getEskyShieldEnableForMultiTicket() {
        return this.eskyShieldEnableForMultiTicket;
    }

    public final boolean getEskyShieldEnabledForMultiline() {
        return this.eskyShieldEnabledForMultiline;
    }

    public final boolean getShouldPresentPriceDetails() {
        return this.shouldPresentPriceDetails;
    }

    public final boolean getShouldPresentTransactionFee() {
        return this.shouldPresentTransactionFee;
    }

    @Override
    public int hashCode() {
        // Base-31 fold in constructor order. All true gives ((1*31+1)*31+1)*31+1 = 30784, only
        // eskyShieldEnableForMultiTicket true gives 1, and only shouldPresentTransactionFee true
        // gives 29791.
        int result = this.shouldPresentTransactionFee ? 1 : 0;
        result = result * 31 + (this.shouldPresentPriceDetails ? 1 : 0);
        result = result * 31 + (this.eskyShieldEnabledForMultiline ? 1 : 0);
        return result * 31 + (this.eskyShieldEnableForMultiTicket ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Configuration(shouldPresentTransactionFee=" + this.shouldPresentTransactionFee + ", shouldPresentPriceDetails=" + this.shouldPresentPriceDetails + ", eskyShieldEnabledForMultiline=" + this.eskyShieldEnabledForMultiline + ", eskyShieldEnableForMultiTicket=" + this.eskyShieldEnableForMultiTicket + ")";
    }
}
