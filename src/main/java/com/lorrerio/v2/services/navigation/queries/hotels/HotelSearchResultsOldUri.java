/*
 * Field holder for a hotel results address, with annotations mapping the hotel ID to a path
 * position and both dates to query parameters; each field starts as an empty string.
 */
package com.lorrerio.v2.services.navigation.queries.hotels;

import com.lorrerio.v2.services.navigation.queries.parser.PathField;
import com.lorrerio.v2.services.navigation.queries.parser.QueryField;

public final class HotelSearchResultsOldUri {
	@PathField(index = 2)
	public String hotelId = "";
	@QueryField("checkInDate")
	public String checkInDate = "";
	@QueryField("checkOutDate")
	public String checkOutDate = "";
}
