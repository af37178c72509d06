package com.lorrerio.v2.fragment

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class FactFieldsAdapterTest {
    @Test
    fun factFieldsReadBackWhatTheyWrite() {
        val adapter = FactFieldsImpl_ResponseAdapter.FactFields
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer).use { writer ->
            writer.beginObject()
            adapter.toJson(writer, CustomScalarAdapters.Empty, FactFields(title = "Pool", content = null))
            writer.endObject()
        }
        assertEquals("""{"title":"Pool","content":null}""", buffer.copy().readUtf8())
        val reader = BufferedSourceJsonReader(buffer).apply { beginObject() }
        assertEquals(FactFields(title = "Pool", content = null), adapter.fromJson(reader, CustomScalarAdapters.Empty))
    }
}
