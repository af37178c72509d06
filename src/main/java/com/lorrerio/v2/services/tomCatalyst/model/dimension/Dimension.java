package com.lorrerio.v2.services.tomCatalyst.model.dimension;

/**
 * One analytics dimension: its name, its value and the type of the value.
 */
public class Dimension {
	private final DimensionName name;
	private final String value;
	private final DimensionsValueType type;

	public Dimension(final DimensionName name, final String value, final DimensionsValueType type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public DimensionName getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public DimensionsValueType getType() {
		return type;
	}
}
