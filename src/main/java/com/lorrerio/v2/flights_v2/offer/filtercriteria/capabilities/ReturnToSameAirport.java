package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities;

/**
 * Immutable on/off filter. Equality and hash depend only on selected.
 */
public final class ReturnToSameAirport extends Filter {
    private final boolean selected;

    public ReturnToSameAirport(boolean selected) {
        super(null);
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnToSameAirport)) {
            return false;
        }
        return this.selected == ((ReturnToSameAirport) obj).selected;
    }

    public final boolean isNotSelected() {
        return !this.selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    @Override
    public int hashCode() {
        return this.selected ? 1 : 0;
    }

    @Override
    public String toString() {
        return "ReturnToSameAirport(selected=" + this.selected + ")";
    }

    /**
     * Returns a new instance and leaves the receiver unchanged.
     */
    public final ReturnToSameAirport withSelected(boolean selected) {
        return new ReturnToSameAirport(selected);
    }
}
