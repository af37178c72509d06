package com.lorrerio.service.firebase

/** The id of this installation of the app, null while none is known. */
interface InstallationIdProvider {
    fun provide(): String?
}
