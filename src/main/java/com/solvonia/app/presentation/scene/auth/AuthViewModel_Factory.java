/*
 * Lets Dagger create an AuthViewModel from a provided NavigationManager.
 */
package com.solvonia.app.presentation.scene.auth;

import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  public AuthViewModel_Factory(Provider<NavigationManager> navigationManagerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // The provider is queried on each call, so every get returns a new view model.
    return newInstance(navigationManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<NavigationManager> navigationManagerProvider) {
    return new AuthViewModel_Factory(navigationManagerProvider);
  }

  /**
   * Builds the view model from an already obtained manager, skipping the provider.
   */
  public static AuthViewModel newInstance(NavigationManager navigationManager) {
    return new AuthViewModel(navigationManager);
  }
}
