/*
 * Supplies a NavigationManager from NavigationModule.provideNavigationManager, which takes no
 * dependencies. get() goes through the static provideNavigationManager, which rejects a null.
 */
package com.solvonia.app.dagger.presentation;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationModule_ProvideNavigationManagerFactory implements Factory<NavigationManager> {
  private final NavigationModule module;

  public NavigationModule_ProvideNavigationManagerFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public NavigationManager get() {
    // No instance is held here, so each get() asks the module afresh.
    return provideNavigationManager(module);
  }

  public static NavigationModule_ProvideNavigationManagerFactory create(NavigationModule module) {
    return new NavigationModule_ProvideNavigationManagerFactory(module);
  }

  public static NavigationManager provideNavigationManager(NavigationModule instance) {
    // A null from the module makes checkNotNullFromProvides throw instead of handing null to the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationManager());
  }
}
