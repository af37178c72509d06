package com.lorrerio.v2.di

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
    /** Parameters of the definitions that take some when they are resolved, as their routes pass them. */
    private val parameters = mapOf<String, Array<Any?>>(
        "MiddleStepViewModel" to arrayOf("block-1", "offer-1", null),
        "FareFamiliesViewModel" to arrayOf("block-1"),
    )

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionTheApplicationLoadsResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failures = definitions.mapNotNull { definition ->
            runCatching {
                koin.get<Any>(definition.primaryType, definition.qualifier) {
                    parametersOf(*parameters[definition.primaryType.simpleName].orEmpty())
                }
            }.exceptionOrNull()?.let { "$definition: $it" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }
}
