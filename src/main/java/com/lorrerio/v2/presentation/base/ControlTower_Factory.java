/*
 * Dagger Factory for ControlTower that holds a GreenBus provider and builds a new ControlTower
 * each time get is called.
 */
package com.lorrerio.v2.presentation.base;

import com.lorrerio.v2.services.eventbus.GreenBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of ControlTower. */
public final class ControlTower_Factory implements Factory<ControlTower> {
  private final Provider<GreenBus> greenBusProvider;

  public ControlTower_Factory(Provider<GreenBus> greenBusProvider) {
    this.greenBusProvider = greenBusProvider;
  }

  @Override
  public ControlTower get() {
    // The provider is asked anew on every call, so sharing of the bus depends on that provider.
    return new ControlTower(greenBusProvider.get());
  }

  public static ControlTower_Factory create(Provider<GreenBus> greenBusProvider) {
    return new ControlTower_Factory(greenBusProvider);
  }
}
