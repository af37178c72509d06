package com.lorrerio.v2.infrastructure

/** The brand the app is built as; it picks the API host names. */
enum class ApplicationType { ESKY, LORRERIO }

interface ApplicationTypeProvider {
    val type: ApplicationType
}
