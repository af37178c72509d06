package com.lorrerio.v2.flightsv3.presentation.common.model;

/**
 * Mirrors the domain Installments but never equals it: the instanceof check rejects the other
 * class whatever the count.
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
