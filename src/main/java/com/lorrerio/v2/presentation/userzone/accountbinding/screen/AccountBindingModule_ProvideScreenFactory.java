/*
 * Builds an AccountBindingScreen by calling the module's createScreen. On each get call it pulls a
 * UIContext and a ResourcesProvider from their providers. This factory keeps no instance of its
 * own, so any reuse has to come from whoever wraps it. The static create is the usual entry point.
 * provideScreen does the work from plain instances without any provider.
 */
package com.lorrerio.v2.presentation.userzone.accountbinding.screen;

import com.lorrerio.v2.ResourcesProvider;
import com.lorrerio.v2.presentation.shared.UIContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountBindingModule_ProvideScreenFactory implements Factory<AccountBindingScreen> {
  private final AccountBindingModule module;

  private final Provider<UIContext> uiContextProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public AccountBindingModule_ProvideScreenFactory(AccountBindingModule module,
      Provider<UIContext> uiContextProvider, Provider<ResourcesProvider> resourcesProvider) {
    this.module = module;
    this.uiContextProvider = uiContextProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public AccountBindingScreen get() {
    return provideScreen(module, uiContextProvider.get(), resourcesProvider.get());
  }

  public static AccountBindingModule_ProvideScreenFactory create(AccountBindingModule module,
      Provider<UIContext> uiContextProvider, Provider<ResourcesProvider> resourcesProvider) {
    return new AccountBindingModule_ProvideScreenFactory(module, uiContextProvider, resourcesProvider);
  }

  public static AccountBindingScreen provideScreen(AccountBindingModule instance,
      UIContext uiContext, ResourcesProvider resourcesProvider) {
    // A null from createScreen fails here with an exception instead of entering the object graph.
    return Preconditions.checkNotNullFromProvides(instance.createScreen(uiContext, resourcesProvider));
  }
}
