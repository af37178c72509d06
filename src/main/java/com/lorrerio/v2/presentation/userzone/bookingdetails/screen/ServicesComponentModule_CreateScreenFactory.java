/*
 * Produces the booking details screen by calling ServicesComponentModule.createScreen with the UI
 * context and resources taken from its providers. get resolves both providers on each call, so
 * each call creates a new screen unless the caller caches it, as the component does through
 * DoubleCheck.
 */
package com.lorrerio.v2.presentation.userzone.bookingdetails.screen;

import com.lorrerio.v2.ResourcesProvider;
import com.lorrerio.v2.presentation.shared.UIContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** Dagger factory of the booking details screen, built by ServicesComponentModule.createScreen. */
public final class ServicesComponentModule_CreateScreenFactory implements Factory<BookingDetailsScreen> {
  private final ServicesComponentModule module;

  private final Provider<UIContext> uiContextProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public ServicesComponentModule_CreateScreenFactory(ServicesComponentModule module,
      Provider<UIContext> uiContextProvider, Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.uiContextProvider = uiContextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BookingDetailsScreen get() {
    // Delegates to the static createScreen, so the checked path is the same whether the factory or
    // the static method is used.
    return createScreen(module, uiContextProvider.get(), resourcesProvider.get());
  }

  public static ServicesComponentModule_CreateScreenFactory create(ServicesComponentModule module,
      Provider<UIContext> uiContextProvider, Provider<ResourcesProvider> resourcesProvider) {
    return new ServicesComponentModule_CreateScreenFactory(module, uiContextProvider, resourcesProvider);
  }

  public static BookingDetailsScreen createScreen(ServicesComponentModule instance, UIContext uiContext,
      ResourcesProvider resourcesProvider) {
    // Throws if the module returns null instead of passing a null screen on.
    return Preconditions.checkNotNullFromProvides(instance.createScreen(uiContext, resourcesProvider));
  }
}
