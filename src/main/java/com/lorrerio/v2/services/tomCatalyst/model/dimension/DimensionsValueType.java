/*
 * The types a dimension value can take; STRING is its only one.
 */
package com.lorrerio.v2.services.tomCatalyst.model.dimension;

public enum DimensionsValueType {
	STRING
}
