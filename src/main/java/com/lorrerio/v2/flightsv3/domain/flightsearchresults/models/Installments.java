package com.lorrerio.v2.flightsv3.domain.flightsearchresults.models;

/**
 * Compared by count only, and hashCode is the count itself; zero or negative counts are accepted
 * unchecked.
 */
public final class Installments {

    private final int count;

    public Installments(final int count) {
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Installments)) return false;

        final var that = (Installments) o;

        return count == that.count;
    }

    @Override
    public int hashCode() {
        return count;
    }

    @Override
    public String toString() {
        return "Installments(count=" + count + ")";
    }
}
