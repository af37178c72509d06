/*
 * Lists event origins, with UNDEFINED marking an unknown source.
 */
package com.lorrerio.v2.services.tomCatalyst.model.type;

public enum EventSource {
	ALTERNATIVE_OFFER,
	NAVIGATION_BAR,
	UNDEFINED,
	TILE,
	IFS_QSF;

	/**
	 * True for every constant except UNDEFINED.
	 */
	public boolean isDefined() {
		return !this.equals(EventSource.UNDEFINED);
	}
}
