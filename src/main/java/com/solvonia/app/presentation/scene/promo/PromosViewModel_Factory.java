/*
 * Supplies PromosViewModel instances whose only dependency is a NavigationManager, drawn from the
 * stored provider each time get() runs and passed through the static newInstance to the
 * constructor.
 */
package com.solvonia.app.presentation.scene.promo;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromosViewModel_Factory implements Factory<PromosViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public PromosViewModel_Factory(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public PromosViewModel get() {
    // A new view model is built on every call; whether the navigation manager is shared between
    // them depends on how its provider is scoped.
    return newInstance(navigationManagerProvider.get());
  }

  public static PromosViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new PromosViewModel_Factory(navigationManagerProvider);
  }

  public static PromosViewModel newInstance(NavigationManager navigationManager) {
    return new PromosViewModel(navigationManager);
  }
}
