/*
 * Maps each custom GraphQL scalar by its schema type name to the class name its values use on the
 * Kotlin side.
 */
package com.lorrerio.v2.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
  DATE {
    override fun className(): String = "org.threeten.bp.LocalDateTime"
    override fun typeName(): String = "Date"
  },
  ID {
    override fun className(): String = "kotlin.String"
    override fun typeName(): String = "ID"
  },
  JSON {
    override fun className(): String = "String"
    override fun typeName(): String = "JSON"
  },
}
