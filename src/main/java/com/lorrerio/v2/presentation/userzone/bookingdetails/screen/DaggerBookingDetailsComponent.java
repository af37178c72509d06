/*
 * Builds the booking details component from a ServicesComponentModule and a ServicesComponent.
 * initialize creates providers over the services component's getters, each of which throws on a
 * null. It caches the control tower, dialogs pilot, update pilot and screen with DoubleCheck, so
 * each is created at most once per component. screen() returns that one screen. inject fills a
 * BaseActivity's members, mixing the cached pilots with values fetched from the services component
 * on each call. The Builder requires both inputs before build.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen;

import com.lorrerio.updates.UpdateInfoAPI;
import com.lorrerio.v2.ResourcesProvider;
import com.lorrerio.v2.dagger.app.services.ServicesComponent;
import com.lorrerio.v2.presentation.base.BaseActivity;
import com.lorrerio.v2.presentation.base.BaseActivity_MembersInjector;
import com.lorrerio.v2.presentation.base.ControlTower;
import com.lorrerio.v2.presentation.base.ControlTower_Factory;
import com.lorrerio.v2.presentation.common.UpdateAppPilot;
import com.lorrerio.v2.presentation.common.UpdateAppPilot_Factory;
import com.lorrerio.v2.presentation.common.dialog.DialogsPilot;
import com.lorrerio.v2.presentation.common.dialog.DialogsPilot_Factory;
import com.lorrerio.v2.presentation.shared.UIContext;
import com.lorrerio.v2.services.eventbus.GreenBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the booking details screen and the BaseActivity members from ServicesComponentModule and
 * the ServicesComponent dependency.
 */
public final class DaggerBookingDetailsComponent implements BookingDetailsComponent {
  /**
   * Kept for inject, which reads services straight from the component rather than through the
   * providers.
   */
  private final ServicesComponent servicesComponent;

  private Provider<ControlTower> controlTowerProvider;

  private Provider<DialogsPilot> dialogsPilotProvider;

  private Provider<UpdateAppPilot> updateAppPilotProvider;

  /**
   * DoubleCheck-wrapped, so repeated screen() calls return the same screen with the same modules
   * and the same booking id.
   */
  private Provider<BookingDetailsScreen> screenProvider;

  private DaggerBookingDetailsComponent(ServicesComponentModule servicesComponentModuleParam,
      ServicesComponent servicesComponentParam) {
    this.servicesComponent = servicesComponentParam;
    initialize(servicesComponentModuleParam, servicesComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once, from the constructor, before any getter or inject can be called.
   */
  private void initialize(final ServicesComponentModule servicesComponentModuleParam,
      final ServicesComponent servicesComponentParam) {
    // These four providers are not cached: each get calls the services component again and throws
    // if it returns null.
    Provider<GreenBus> greenBusProvider = () -> Preconditions.checkNotNullFromComponent(servicesComponentParam.greenBus());
    Provider<UIContext> uiContextProvider = () -> Preconditions.checkNotNullFromComponent(servicesComponentParam.uiContext());
    Provider<UpdateInfoAPI> updateInfoProvider = () -> Preconditions.checkNotNullFromComponent(servicesComponentParam.updateInfoService());
    Provider<ResourcesProvider> resourcesProvider = () -> Preconditions.checkNotNullFromComponent(servicesComponentParam.androidResources());
    // Order matters. The dialogs pilot takes the control tower provider and the update pilot takes
    // the dialogs pilot provider, so each field is assigned before the line that passes it on.
    this.controlTowerProvider = DoubleCheck.provider(ControlTower_Factory.create(greenBusProvider));
    this.dialogsPilotProvider = DoubleCheck.provider(DialogsPilot_Factory.create(greenBusProvider, uiContextProvider, controlTowerProvider));
    this.updateAppPilotProvider = DoubleCheck.provider(UpdateAppPilot_Factory.create(greenBusProvider, uiContextProvider, dialogsPilotProvider, updateInfoProvider));
    // The module instance carries the booking id, so the screen is built for that booking with the
    // UI context and Android resources resolved here.
    this.screenProvider = DoubleCheck.provider(ServicesComponentModule_CreateScreenFactory.create(servicesComponentModuleParam, uiContextProvider, resourcesProvider));
  }

  @Override
  public BookingDetailsScreen screen() {
    return screenProvider.get();
  }

  @Override
  public void inject(BaseActivity activityParam) {
    // Fetched from the services component on each inject, with a null failing immediately.
    BaseActivity_MembersInjector.injectGreenBus(activityParam, Preconditions.checkNotNullFromComponent(servicesComponent.greenBus()));
    BaseActivity_MembersInjector.injectUiContext(activityParam, Preconditions.checkNotNullFromComponent(servicesComponent.uiContext()));
    // Comes from the cached provider, so every activity injected by this component shares one
    // dialogs pilot, and likewise one update pilot and one control tower.
    BaseActivity_MembersInjector.injectDialogsPilot(activityParam, dialogsPilotProvider.get());
    BaseActivity_MembersInjector.injectUpdateAppPilot(activityParam, updateAppPilotProvider.get());
    BaseActivity_MembersInjector.injectControlTower(activityParam, controlTowerProvider.get());
    BaseActivity_MembersInjector.injectBaseActivityService(activityParam, Preconditions.checkNotNullFromComponent(servicesComponent.baseActivityService()));
  }

  public static final class Builder {
    private ServicesComponentModule servicesComponentModule;

    private ServicesComponent servicesComponent;

    private Builder() {
    }

    public Builder servicesComponent(ServicesComponent servicesComponentParam) {
      // A null argument is refused here, at the setter, rather than later at build.
      this.servicesComponent = Preconditions.checkNotNull(servicesComponentParam);
      return this;
    }

    /**
     * The module given here fixes the booking id of every screen the component returns.
     */
    public Builder servicesComponentModule(ServicesComponentModule servicesComponentModuleParam) {
      this.servicesComponentModule = Preconditions.checkNotNull(servicesComponentModuleParam);
      return this;
    }

    public BookingDetailsComponent build() {
      // Throws if either setter was never called.
      Preconditions.checkBuilderRequirement(servicesComponentModule, ServicesComponentModule.class);
      Preconditions.checkBuilderRequirement(servicesComponent, ServicesComponent.class);
      return new DaggerBookingDetailsComponent(servicesComponentModule, servicesComponent);
    }
  }
}
