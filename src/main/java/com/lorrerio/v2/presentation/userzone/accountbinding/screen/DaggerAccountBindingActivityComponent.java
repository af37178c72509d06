/*
 * Wires the object graph for the account binding activity. A Builder takes an AccountBindingModule
 * and a ServicesComponent, and initialize then builds the provider chain once. Small adapter
 * providers fetch the bus, UI context, update info and resources from ServicesComponent on each
 * request. ControlTower, DialogsPilot, UpdateAppPilot and the screen are wrapped in DoubleCheck,
 * so each is created once per component and then reused. getScreen and inject both draw on this
 * graph, so an injected activity shares those instances.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen;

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

public final class DaggerAccountBindingActivityComponent implements AccountBindingActivityComponent {
  /**
   * Kept as a field because injectMembers reads greenBus, uiContext and baseActivityService from
   * it directly, not through the adapters.
   */
  private final ServicesComponent servicesComponent;

  private Provider<GreenBus> greenBusProvider;

  private Provider<UIContext> uiContextProvider;

  private Provider<ControlTower> controlTowerProvider;

  private Provider<DialogsPilot> dialogsPilotProvider;

  private Provider<UpdateInfoAPI> updateInfoProvider;

  private Provider<UpdateAppPilot> updateAppPilotProvider;

  private Provider<ResourcesProvider> resourcesProvider;

  private Provider<AccountBindingScreen> screenProvider;

  /**
   * Private, so instances come only from Builder.build, which has already rejected missing
   * dependencies.
   */
  private DaggerAccountBindingActivityComponent(AccountBindingModule accountBindingModuleParam,
      ServicesComponent servicesComponentParam) {
    this.servicesComponent = servicesComponentParam;
    initialize(accountBindingModuleParam, servicesComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AccountBindingModule accountBindingModuleParam,
      final ServicesComponent servicesComponentParam) {
    // Adapters are assigned before the factories that take them. Moving a factory line above the
    // provider it uses would hand that factory a null field.
    this.greenBusProvider = new com_lorrerio_v2_dagger_app_services_ServicesComponent_greenBus(servicesComponentParam);
    this.uiContextProvider = new com_lorrerio_v2_dagger_app_services_ServicesComponent_uiContext(servicesComponentParam);
    // DoubleCheck keeps the first value it produces. This one provider feeds both
    // DialogsPilot_Factory and injectMembers, so both receive a single ControlTower.
    this.controlTowerProvider = DoubleCheck.provider(ControlTower_Factory.create(greenBusProvider));
    this.dialogsPilotProvider = DoubleCheck.provider(DialogsPilot_Factory.create(greenBusProvider, uiContextProvider, controlTowerProvider));
    this.updateInfoProvider = new com_lorrerio_v2_dagger_app_services_ServicesComponent_updateInfoService(servicesComponentParam);
    // UpdateAppPilot takes the cached DialogsPilot, which in turn took ControlTower. That
    // dependency chain fixes the order of these lines.
    this.updateAppPilotProvider = DoubleCheck.provider(UpdateAppPilot_Factory.create(greenBusProvider, uiContextProvider, dialogsPilotProvider, updateInfoProvider));
    this.resourcesProvider = new com_lorrerio_v2_dagger_app_services_ServicesComponent_androidResources(servicesComponentParam);
    // Cached as well, so repeated getScreen calls on one component return the same screen.
    this.screenProvider = DoubleCheck.provider(AccountBindingModule_ProvideScreenFactory.create(accountBindingModuleParam, uiContextProvider, resourcesProvider));
  }

  /**
   * The bus, UI context and base activity service are fetched from ServicesComponent and
   * null-checked on every call. The pilots and the tower come from the cached providers.
   */
  private BaseActivity injectMembers(BaseActivity instance) {
    BaseActivity_MembersInjector.injectGreenBus(instance, Preconditions.checkNotNullFromComponent(servicesComponent.greenBus()));
    BaseActivity_MembersInjector.injectUiContext(instance, Preconditions.checkNotNullFromComponent(servicesComponent.uiContext()));
    BaseActivity_MembersInjector.injectDialogsPilot(instance, dialogsPilotProvider.get());
    BaseActivity_MembersInjector.injectUpdateAppPilot(instance, updateAppPilotProvider.get());
    BaseActivity_MembersInjector.injectControlTower(instance, controlTowerProvider.get());
    BaseActivity_MembersInjector.injectBaseActivityService(instance, Preconditions.checkNotNullFromComponent(servicesComponent.baseActivityService()));
    return instance;
  }

  @Override
  public AccountBindingScreen getScreen() {
    return screenProvider.get();
  }

  @Override
  public void inject(BaseActivity activityParam) {
    injectMembers(activityParam);
  }

  /**
   * Setters reject null at once, and build rejects any setter that was never called. A component
   * therefore never starts with a missing dependency.
   */
  public static final class Builder {
    private AccountBindingModule accountBindingModule;

    private ServicesComponent servicesComponent;

    private Builder() {
    }

    public Builder setServicesComponent(ServicesComponent servicesComponentParam) {
      this.servicesComponent = Preconditions.checkNotNull(servicesComponentParam);
      return this;
    }

    public Builder setModule(AccountBindingModule moduleParam) {
      this.accountBindingModule = Preconditions.checkNotNull(moduleParam);
      return this;
    }

    public AccountBindingActivityComponent build() {
      // For example, calling build after only setServicesComponent throws on the
      // AccountBindingModule check.
      Preconditions.checkBuilderRequirement(accountBindingModule, AccountBindingModule.class);
      Preconditions.checkBuilderRequirement(servicesComponent, ServicesComponent.class);
      return new DaggerAccountBindingActivityComponent(accountBindingModule, servicesComponent);
    }
  }

  /**
   * Calls androidResources on every get, with no caching, and fails if it returns null.
   */
  private static class com_lorrerio_v2_dagger_app_services_ServicesComponent_androidResources implements Provider<ResourcesProvider> {
    private final ServicesComponent servicesComponent;

    com_lorrerio_v2_dagger_app_services_ServicesComponent_androidResources(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public ResourcesProvider get() {
      return Preconditions.checkNotNullFromComponent(servicesComponent.androidResources());
    }
  }

  /**
   * Same adapter pattern for the update info service; each get asks ServicesComponent again.
   */
  private static class com_lorrerio_v2_dagger_app_services_ServicesComponent_updateInfoService implements Provider<UpdateInfoAPI> {
    private final ServicesComponent servicesComponent;

    com_lorrerio_v2_dagger_app_services_ServicesComponent_updateInfoService(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UpdateInfoAPI get() {
      return Preconditions.checkNotNullFromComponent(servicesComponent.updateInfoService());
    }
  }

  /**
   * Event bus adapter, passed to the ControlTower, DialogsPilot and UpdateAppPilot factories.
   */
  private static class com_lorrerio_v2_dagger_app_services_ServicesComponent_greenBus implements Provider<GreenBus> {
    private final ServicesComponent servicesComponent;

    com_lorrerio_v2_dagger_app_services_ServicesComponent_greenBus(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public GreenBus get() {
      return Preconditions.checkNotNullFromComponent(servicesComponent.greenBus());
    }
  }

  /**
   * UI context adapter, also handed to the screen factory.
   */
  private static class com_lorrerio_v2_dagger_app_services_ServicesComponent_uiContext implements Provider<UIContext> {
    private final ServicesComponent servicesComponent;

    com_lorrerio_v2_dagger_app_services_ServicesComponent_uiContext(ServicesComponent servicesComponent) {
      this.servicesComponent = servicesComponent;
    }

    @Override
    public UIContext get() {
      return Preconditions.checkNotNullFromComponent(servicesComponent.uiContext());
    }
  }
}
