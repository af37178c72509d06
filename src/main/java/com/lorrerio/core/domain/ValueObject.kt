package com.lorrerio.core.domain

/** Base of domain values that are compared by their content, not by identity. */
abstract class ValueObject
