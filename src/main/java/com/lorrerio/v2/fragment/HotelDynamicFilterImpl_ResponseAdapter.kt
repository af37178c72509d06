/*
 * Converts the HotelDynamicFilter fragment and its Option entries to and from JSON for Apollo. The
 * filter adapter decodes type through the enum's own adapter and options as an array of objects
 * handled by the Option adapter. Option reads its three fields the same way. Required fields are
 * gathered as nullable locals and unwrapped with !! after the loop. A response lacking one of them
 * therefore throws a NullPointerException instead of producing a partial object.
 */
package com.lorrerio.v2.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.lorrerio.v2.type.HotelDynamicFilterType
import com.lorrerio.v2.type.adapter.HotelDynamicFilterType_ResponseAdapter

object HotelDynamicFilterImpl_ResponseAdapter {
  object HotelDynamicFilter: Adapter<com.lorrerio.v2.fragment.HotelDynamicFilter> {
    private val RESPONSE_NAMES = listOf("type", "options")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lorrerio.v2.fragment.HotelDynamicFilter {
      var type: HotelDynamicFilterType? = null
      var options: List<com.lorrerio.v2.fragment.HotelDynamicFilter.Option>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = HotelDynamicFilterType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps Option as an object adapter and list() applies it to each array element,
          // so the whole options array is consumed in this one step.
          1 -> options =
              HotelDynamicFilterImpl_ResponseAdapter.Option.obj().list().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      // type and options are required here; reaching this point without either throws.
      return com.lorrerio.v2.fragment.HotelDynamicFilter(
        type = type!!,
        options = options!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.lorrerio.v2.fragment.HotelDynamicFilter) {
      writer.name("type")
      HotelDynamicFilterType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("options")
      HotelDynamicFilterImpl_ResponseAdapter.Option.obj().list().toJson(writer, customScalarAdapters, value.options)
    }
  }

  object Option: Adapter<com.lorrerio.v2.fragment.HotelDynamicFilter.Option> {
    private val RESPONSE_NAMES = listOf("name", "value", "count")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.lorrerio.v2.fragment.HotelDynamicFilter.Option {
      var name: kotlin.String? = null
      var value: kotlin.String? = null
      var count: kotlin.Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only name may be absent or null; a missing value or count fails at the !! below.
      return com.lorrerio.v2.fragment.HotelDynamicFilter.Option(
        name = name,
        value = value!!,
        count = count!!
      )
    }

    /**
     * Keys are written in the order RESPONSE_NAMES lists them, and name is written even when it is
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.lorrerio.v2.fragment.HotelDynamicFilter.Option) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
