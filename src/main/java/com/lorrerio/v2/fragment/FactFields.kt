package com.lorrerio.v2.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Data of the factFields fragment (read and written by FactFieldsImpl_ResponseAdapter).
 */
data class FactFields(
  val title: String?,
  val content: String?
) : Fragment.Data
