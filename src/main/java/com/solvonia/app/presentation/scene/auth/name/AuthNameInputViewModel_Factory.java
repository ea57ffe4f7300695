/*
 * Creates AuthNameInputViewModel objects whose only dependency is a NavigationManager. That
 * dependency is fetched from the stored provider on each get() call or passed straight into
 * newInstance.
 */
package com.solvonia.app.presentation.scene.auth.name;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthNameInputViewModel_Factory implements Factory<AuthNameInputViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public AuthNameInputViewModel_Factory(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public AuthNameInputViewModel get() {
    // Each call makes a new view model, and whether the NavigationManager is shared is decided by
    // its provider.
    return newInstance(navigationManagerProvider.get());
  }

  public static AuthNameInputViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider) {
    return new AuthNameInputViewModel_Factory(navigationManagerProvider);
  }

  public static AuthNameInputViewModel newInstance(NavigationManager navigationManager) {
    return new AuthNameInputViewModel(navigationManager);
  }
}
