package com.lorrerio.updates

/** Information about app updates, read by the update pilot. */
interface UpdateInfoAPI
