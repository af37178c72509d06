package com.lorrerio.v2.navigation

/** A place a screen flow hands to its host Activity because it lies outside the flow's own graph. */
interface ActivityDestination
