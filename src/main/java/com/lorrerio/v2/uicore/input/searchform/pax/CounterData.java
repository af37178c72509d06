package com.lorrerio.v2.uicore.input.searchform.pax;

public final class CounterData {
	private final int count;
	private final boolean isIncrementEnabled;
	private final boolean isDecrementEnabled;

	public final int getCount() {
		return this.count;
	}

	public final boolean isDecrementEnabled() {
		return this.isDecrementEnabled;
	}

	public final boolean isIncrementEnabled() {
		return this.isIncrementEnabled;
	}

	/**
	 * No range check, so a negative count is accepted. Increment comes before decrement here,
	 * unlike the getter order.
	 */
	public CounterData(int count, boolean isIncrementEnabled, boolean isDecrementEnabled) {
		this.count = count;
		this.isIncrementEnabled = isIncrementEnabled;
		this.isDecrementEnabled = isDecrementEnabled;
	}

	/**
	 * Every field must be passed; nothing is carried over from this instance.
	 */
	public final CounterData copy(int count, boolean isIncrementEnabled, boolean isDecrementEnabled) {
		return new CounterData(count, isIncrementEnabled, isDecrementEnabled);
	}

	public String toString() {
		return "CounterData(count=" + this.count + ", isIncrementEnabled=" + this.isIncrementEnabled + ", isDecrementEnabled=" + this.isDecrementEnabled + ")";
	}

	/**
	 * Example: count 2, increment true, decrement false gives (62 + 1) * 31 + 0 = 1953.
	 */
	@Override
	public int hashCode() {
		int result = this.count * 31;
		result = (result + (this.isIncrementEnabled ? 1 : 0)) * 31;
		return result + (this.isDecrementEnabled ? 1 : 0);
	}

	/**
	 * Two instances are equal only when count and both flags all match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (!(other instanceof CounterData)) {
				return false;
			} else {
				CounterData data = (CounterData)other;
				if (this.count != data.count) {
					return false;
				} else if (this.isIncrementEnabled != data.isIncrementEnabled) {
					return false;
				} else {
					return this.isDecrementEnabled == data.isDecrementEnabled;
				}
			}
		} else {
			return true;
		}
	}
}
