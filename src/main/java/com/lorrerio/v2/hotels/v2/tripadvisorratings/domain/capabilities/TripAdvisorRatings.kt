/*
 * Models TripAdvisor ratings as an optional Data block with overall score, recent reviews, awards,
 * subratings, a details link and per-star review counts summed into a total.
 */
package com.lorrerio.v2.hotels.v2.tripadvisorratings.domain.capabilities

import org.threeten.bp.ZonedDateTime

data class TripAdvisorRatings(
    val data: Data? = null,
) {
    data class Data(
        val overallRating: Float,
        val latestRatings: List<Rating>,
        val awards: List<Award>,
        val subrating: List<Subrating>,
        val detailsUrl: String,
        private val ratingsCounters: RatingsCounters,
        val additionalData: AdditionalData
    ) {
        val totalCount: Int
            get() = ratingsCounters.run { listOf(one, two, three, four, five).sum() }
    }

    data class AdditionalData(
        val description: String?,
        val position: Int?,
        val allPositions: Int?,
        val location: String?
    )

    data class RatingsCounters(
        val one: Int,
        val two: Int,
        val three: Int,
        val four: Int,
        val five: Int
    )

    data class Subrating(
        val name: String,
        val rating: Float
    )

    data class Award(
        val awardBadgeUrl: String
    )

    data class Rating(
        val user: User,
        val rating: Float,
        val publishedDate: ZonedDateTime,
        val title: String,
        val description: String,
    ) {
        data class User(
            val userName: String,
            val location: String?
        )
    }
}
