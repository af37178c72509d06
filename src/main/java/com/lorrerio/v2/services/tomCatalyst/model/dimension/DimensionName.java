/*
 * Names the analytics dimensions; EVENT_SOURCE is its only constant.
 */
package com.lorrerio.v2.services.tomCatalyst.model.dimension;

public enum DimensionName {
	EVENT_SOURCE
}
