/*
 * Converts the FactFields fragment to and from JSON for Apollo. fromJson accepts the two fields in
 * whichever order the reader presents them, matching each name against RESPONSE_NAMES by index.
 * Both fields are nullable, so a missing key simply leaves null in the result. toJson writes title
 * and then content, emitting a null value rather than omitting a key.
 */
package com.lorrerio.v2.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FactFieldsImpl_ResponseAdapter {
  object FactFields: Adapter<com.lorrerio.v2.fragment.FactFields> {
    private val RESPONSE_NAMES = listOf("title", "content")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lorrerio.v2.fragment.FactFields {
      var title: kotlin.String? = null
      var content: kotlin.String? = null

      // Indices 0 and 1 match title and content; any other result from selectName ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> content = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.lorrerio.v2.fragment.FactFields(
        title = title,
        content = content
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.lorrerio.v2.fragment.FactFields) {
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("content")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.content)
    }
  }
}
