package com.lorrerio.v2.type

import com.apollographql.apollo.api.EnumValue

/**
 * rawValue holds the exact string used on the GraphQL wire for each constant.
 */
enum class BindingType(override val rawValue: String) : EnumValue {
  HUAWEI(
    rawValue = "Huawei"
  ),

  /**
   * Auto generated constant for unknown enum values
   */
  UNKNOWN__(
    rawValue = "UNKNOWN__"
  );

  companion object
}
