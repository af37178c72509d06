package com.lorrerio.v2.flightsv3.presentation.middlestep.models

import com.lorrerio.v2.flightsv3.presentation.middlestep.models.segment.Segment

/** A segment with the end of it a row shows (departure or arrival). */
data class SegmentWithType(val segment: Segment, val type: SegmentType)
