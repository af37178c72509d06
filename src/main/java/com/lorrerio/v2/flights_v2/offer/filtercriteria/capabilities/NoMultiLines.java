package com.lorrerio.v2.flights_v2.offer.filtercriteria.capabilities;

/**
 * Immutable on/off filter. Equality and hash depend only on selected.
 */
public final class NoMultiLines extends Filter {
    private final boolean selected;

    public NoMultiLines(boolean selected) {
        super(null);
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoMultiLines)) {
            return false;
        }
        return this.selected == ((NoMultiLines) obj).selected;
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
        return "NoMultiLines(selected=" + this.selected + ")";
    }

    /**
     * Returns a new instance; the receiver is never modified.
     */
    public final NoMultiLines withSelected(boolean selected) {
        return new NoMultiLines(selected);
    }

    /**
     * Always yields an unselected filter whatever the current state, the same as
     * withSelected(false).
     */
    public final NoMultiLines withoutMultiLines() {
        return new NoMultiLines(false);
    }
}
