/*
 * Dagger Factory for DialogsPilot. It keeps the bus, UI context and ControlTower providers and, on
 * each get, asks each one and returns a new DialogsPilot.
 */
package com.lorrerio.v2.presentation.common.dialog;

import com.lorrerio.v2.presentation.base.ControlTower;
import com.lorrerio.v2.presentation.shared.UIContext;
import com.lorrerio.v2.services.eventbus.GreenBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of DialogsPilot. */
public final class DialogsPilot_Factory implements Factory<DialogsPilot> {
  private final Provider<GreenBus> greenBusProvider;

  private final Provider<UIContext> uiContextProvider;

  private final Provider<ControlTower> controlTowerProvider;

  public DialogsPilot_Factory(Provider<GreenBus> greenBusProvider, Provider<UIContext> uiContextProvider,
      Provider<ControlTower> controlTowerProvider) {
    this.greenBusProvider = greenBusProvider;
    this.uiContextProvider = uiContextProvider;
    this.controlTowerProvider = controlTowerProvider;
  }

  @Override
  public DialogsPilot get() {
    // The arguments must match the DialogsPilot constructor's order, bus, UI context, control
    // tower.
    return new DialogsPilot(greenBusProvider.get(), uiContextProvider.get(), controlTowerProvider.get());
  }

  /**
   * Same as calling the constructor, with the providers in the same order.
   */
  public static DialogsPilot_Factory create(Provider<GreenBus> greenBusProvider,
      Provider<UIContext> uiContextProvider, Provider<ControlTower> controlTowerProvider) {
    return new DialogsPilot_Factory(greenBusProvider, uiContextProvider, controlTowerProvider);
  }
}
