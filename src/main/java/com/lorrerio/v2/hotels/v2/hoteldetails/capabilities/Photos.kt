/*
 * Holds up to three sizes of one photo and picks the biggest or smallest size present.
 */
package com.lorrerio.v2.hotels.v2.hoteldetails.capabilities

data class Photos(
    private val thumbnail: Photo?,
    private val medium: Photo?,
    private val large: Photo?
) {
    data class Photo(
        val src: String,
        private val width: Int,
        private val height: Int
    )

    val largest: Photo?
        get() {
            /**
             * Sizes are tried large first; with only medium set both getters return medium, and
             * all null gives null.
             */
            return listOfNotNull(large, medium, thumbnail).firstOrNull()
        }

    val smallest: Photo?
        get() {
            return listOfNotNull(thumbnail, medium, large).firstOrNull()
        }
}
