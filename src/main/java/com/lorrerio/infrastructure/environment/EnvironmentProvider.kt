/*
 * Supplies the current Environment, which HttpAutocompleteApi reads on each request.
 */
package com.lorrerio.infrastructure.environment

interface EnvironmentProvider {
    val environment: Environment
}
