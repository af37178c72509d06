package com.lorrerio.v2.uicore.input.pricerange;

public final class PriceRangeHistogramEntry {
	private final int volume;
	private final boolean isActive;

	public final int getVolume() {
		return this.volume;
	}

	public final boolean isActive() {
		return this.isActive;
	}

	/**
	 * The isActive argument comes first, before volume.
	 */
	public PriceRangeHistogramEntry(boolean isActive, int volume) {
		this.isActive = isActive;
		this.volume = volume;
	}

	/**
	 * Two entries are equal only when both isActive and volume match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof PriceRangeHistogramEntry)) {
				return false;
			} else {
				PriceRangeHistogramEntry entry = (PriceRangeHistogramEntry)other;
				if (this.isActive != entry.isActive) {
					return false;
				} else {
					return this.volume == entry.volume;
				}
			}
		} else {
			return true;
		}
	}

	/**
	 * Example: isActive true with volume 5 hashes to 36, and false with volume 5 hashes to 5.
	 */
	@Override
	public int hashCode() {
		int activeHash = this.isActive ? 1 : 0;
		if (activeHash != 0) {
			activeHash = 1;
		}

		return activeHash * 31 + this.volume;
	}

	public String toString() {
		return "PriceRangeHistogramEntry(isActive=" + this.isActive + ", volume=" + this.volume + ")";
	}
}
