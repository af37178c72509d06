/*
 * Read-only contract for a configuration name, a runtime mode, and logging and trial flags.
 */
package com.lorrerio.v2.infrastructure.flights_v2.offer.remote;

public interface LocalConfigurationProvider {
    String getConfigName();

    RuntimeMode getRuntimeMode();

    boolean isLoggingEnabled();

    boolean isTrialMode();
}
