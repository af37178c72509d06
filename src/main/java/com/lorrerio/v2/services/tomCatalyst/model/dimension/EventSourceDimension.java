/*
 * Builds an event-source dimension whose string value is the source's constant name.
 */
package com.lorrerio.v2.services.tomCatalyst.model.dimension;

import com.lorrerio.v2.services.tomCatalyst.model.type.EventSource;

import java.util.Locale;

public class EventSourceDimension extends Dimension {

	public EventSourceDimension(final EventSource source) {
		// The root locale keeps lowercasing independent of the default locale, e.g. NAVIGATION_BAR
		// becomes navigation_bar.
		super(DimensionName.EVENT_SOURCE, source.name().toLowerCase(Locale.ROOT), DimensionsValueType.STRING);
	}
}
