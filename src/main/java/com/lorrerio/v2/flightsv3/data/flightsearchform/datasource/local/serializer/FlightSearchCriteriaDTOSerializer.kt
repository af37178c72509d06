/*
 * Converts flight search criteria between protobuf bytes and the DTO so DataStore can persist
 * them.
 */
package com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.serializer

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.lorrerio.v2.flightsv3.data.flightsearchform.datasource.local.cache.dto.FlightSearchCriteriaDTO
import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

internal object FlightSearchCriteriaDTOSerializer: Serializer<FlightSearchCriteriaDTO> {
    override suspend fun readFrom(input: InputStream): FlightSearchCriteriaDTO {
        try {
            return FlightSearchCriteriaDTO.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrowing as a CorruptionException lets the DataStore's corruption handler replace
            // the file, rather than the read failing.
            throw CorruptionException("Can't read proto file", exception)
        }
    }

    /**
     * DataStore returns this shared default when no stored file exists yet.
     */
    override val defaultValue: FlightSearchCriteriaDTO
        get() = flightSearchCriteriaDTODefault

    override suspend fun writeTo(t: FlightSearchCriteriaDTO, output: OutputStream) {
        t.writeTo(output)
    }

}
