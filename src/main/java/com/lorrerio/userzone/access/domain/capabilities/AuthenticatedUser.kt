package com.lorrerio.userzone.access.domain.capabilities

/** The signed-in user; accessId identifies them to the app's servers. */
class AuthenticatedUser(val accessId: String)
