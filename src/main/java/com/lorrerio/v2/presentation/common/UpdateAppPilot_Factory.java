/*
 * Dagger Factory for UpdateAppPilot. It keeps one provider per constructor argument and, on each
 * get, asks all four and builds a new UpdateAppPilot. The static create and the constructor take
 * the same providers, in the same order.
 */
package com.lorrerio.v2.presentation.common;

import com.lorrerio.updates.UpdateInfoAPI;
import com.lorrerio.v2.presentation.common.dialog.DialogsPilot;
import com.lorrerio.v2.presentation.shared.UIContext;
import com.lorrerio.v2.services.eventbus.GreenBus;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Dagger factory of UpdateAppPilot. */
public final class UpdateAppPilot_Factory implements Factory<UpdateAppPilot> {
  private final Provider<GreenBus> greenBusProvider;

  private final Provider<UIContext> uiContextProvider;

  private final Provider<DialogsPilot> dialogsPilotProvider;

  private final Provider<UpdateInfoAPI> updateInfoProvider;

  public UpdateAppPilot_Factory(Provider<GreenBus> greenBusProvider, Provider<UIContext> uiContextProvider,
      Provider<DialogsPilot> dialogsPilotProvider, Provider<UpdateInfoAPI> updateInfoProvider) {
    this.greenBusProvider = greenBusProvider;
    this.uiContextProvider = uiContextProvider;
    this.dialogsPilotProvider = dialogsPilotProvider;
    this.updateInfoProvider = updateInfoProvider;
  }

  @Override
  public UpdateAppPilot get() {
    // The arguments follow the constructor's order, bus, UI context, dialogs pilot, update info.
    // Reordering the constructor's parameters means changing this call.
    return new UpdateAppPilot(greenBusProvider.get(), uiContextProvider.get(), dialogsPilotProvider.get(),
        updateInfoProvider.get());
  }

  /**
   * Same as calling the constructor; it is kept as a static entry point.
   */
  public static UpdateAppPilot_Factory create(Provider<GreenBus> greenBusProvider,
      Provider<UIContext> uiContextProvider, Provider<DialogsPilot> dialogsPilotProvider,
      Provider<UpdateInfoAPI> updateInfoProvider) {
    return new UpdateAppPilot_Factory(greenBusProvider, uiContextProvider, dialogsPilotProvider, updateInfoProvider);
  }
}
