package com.lorrerio.v2.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The GraphQL String scalar, as the fragment selections name it.
 */
class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
