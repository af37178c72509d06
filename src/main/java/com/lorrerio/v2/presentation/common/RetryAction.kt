package com.lorrerio.v2.presentation.common

/**
 * The user's request to retry what failed.
 */
object RetryAction
