package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities;

/**
 * Immutable on/off filter. Equality depends only on selected, so any two instances with the same
 * flag are equal.
 */
public final class NearbyAirports extends Filter {
    private final boolean selected;

    public NearbyAirports(boolean selected) {
        super(null);
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearbyAirports)) {
            return false;
        }
        return this.selected == ((NearbyAirports) obj).selected;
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
        return "NearbyAirports(selected=" + this.selected + ")";
    }

    /**
     * Returns a new instance and leaves the receiver unchanged.
     */
    public final NearbyAirports withSelected(boolean selected) {
        return new NearbyAirports(selected);
    }
}
