package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models;

/**
 * Value type compared by days alone, with hashCode equal to days; zero or negative days are
 * accepted unchecked.
 */
public final class DeferredPayment {

    private final int days;

    public DeferredPayment(final int days) {
        this.days = days;
    }

    public final int getDays() {
        return days;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeferredPayment)) return false;

        final var that = (DeferredPayment) o;

        return days == that.days;
    }

    @Override
    public int hashCode() {
        return days;
    }

    @Override
    public String toString() {
        return "DeferredPayment(days=" + days + ")";
    }
}
