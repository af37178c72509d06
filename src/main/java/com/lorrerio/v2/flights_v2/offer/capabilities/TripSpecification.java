/*
 * Immutable value holding three boolean trip flags that are set once in the constructor and read
 * through getters. equals, hashCode and toString all use the three flags in declaration order. Two
 * instances with the same flags are therefore interchangeable as map keys or set members.
 */
package com.lorrerio.v2.flights_v2.offer.capabilities;

public final class TripSpecification {
    private final boolean isEskyShieldAvailable;
    private final boolean isMultiline;
    private final boolean isOptionalReservation;

    public TripSpecification(boolean isEskyShieldAvailable, boolean isMultiline, boolean isOptionalReservation) {
        this.isEskyShieldAvailable = isEskyShieldAvailable;
        this.isMultiline = isMultiline;
        this.isOptionalReservation = isOptionalReservation;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripSpecification)) {
            return false;
        }
        TripSpecification tripSpecification = (TripSpecification) obj;
        // Every flag must match. No other state exists, so this stays consistent with hashCode.
        return this.isEskyShieldAvailable == tripSpecification.isEskyShieldAvailable && this.isMultiline == tripSpecification.isMultiline && this.isOptionalReservation == tripSpecification.isOptionalReservation;
    }

    public final boolean isEskyShieldAvailable() {
        return this.isEskyShieldAvailable;
    }

    public final boolean isMultiline() {
        return this.isMultiline;
    }

    public final boolean isOptionalReservation() {
        return this.isOptionalReservation;
    }

    @Override
    public int hashCode() {
        // Folds the flags as base-31 digits. All true gives (1*31+1)*31+1 = 993, only
        // isOptionalReservation true gives 1, and only isEskyShieldAvailable true gives 961.
        int result = this.isEskyShieldAvailable ? 1 : 0;
        result = result * 31 + (this.isMultiline ? 1 : 0);
        return result * 31 + (this.isOptionalReservation ? 1 : 0);
    }

    @Override
    public String toString() {
        return "TripSpecification(isEskyShieldAvailable=" + this.isEskyShieldAvailable + ", isMultiline=" + this.isMultiline + ", isOptionalReservation=" + this.isOptionalReservation + ")";
    }
}
