package com.lorrerio.v2.uicore.banners

class InfoBanner {
  /**
   * As a data class, actions with equal key and description compare equal.
   */
  data class Action(
    val key: String,
    val description: String
  )
}
