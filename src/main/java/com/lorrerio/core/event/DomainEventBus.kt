package com.lorrerio.core.event

/** The bus domain use cases are built with. */
interface DomainEventBus
