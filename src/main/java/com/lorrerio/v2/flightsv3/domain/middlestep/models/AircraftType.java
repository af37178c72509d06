/*
 * Nine equipment kinds, including Bus and Train, declared alphabetically, so ordinals follow that
 * order.
 */
package com.lorrerio.v2.flightsv3.domain.middlestep.models;

public enum AircraftType {
	Bus,
	Helicopter,
	Jumbo,
	LargerRegionalJet,
	Narrowbody,
	SmallerRegionalJet,
	Train,
	TurboProp,
	Widebody	
}
