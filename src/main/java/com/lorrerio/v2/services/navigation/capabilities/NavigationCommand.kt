package com.lorrerio.v2.services.navigation.capabilities

/**
 * A command that asks the app to navigate somewhere.
 */
interface NavigationCommand
