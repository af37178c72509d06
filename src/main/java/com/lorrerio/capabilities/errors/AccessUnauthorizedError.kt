package com.lorrerio.capabilities.errors

/** Raised when a call needs a signed-in user and there is none. */
class AccessUnauthorizedError : Exception("No authorized user")
