/*
 * Six connection kinds; SamePlace, SelfGuaranteed and Self are distinct constants despite similar
 * names.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models.segment;

public enum TransferType {
	SamePlace,
	SelfGuaranteed,
	Self,
	Bus,
	Ferry,
	Train
}
