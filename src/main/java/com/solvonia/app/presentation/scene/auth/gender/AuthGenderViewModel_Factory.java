/*
 * Builds AuthGenderViewModel instances by reading an AuthDataModel and a NavigationManager from
 * stored providers and passing them to the constructor. get() resolves both providers on every
 * call. The static newInstance lets callers that already hold both dependencies skip the
 * providers.
 */
package com.solvonia.app.presentation.scene.auth.gender;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthGenderViewModel_Factory implements Factory<AuthGenderViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public AuthGenderViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public AuthGenderViewModel get() {
    // Each call resolves both providers again and constructs a new view model, so this factory
    // caches nothing itself.
    return newInstance(dataModelProvider.get(), navigationManagerProvider.get());
  }

  public static AuthGenderViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new AuthGenderViewModel_Factory(dataModelProvider, navigationManagerProvider);
  }

  public static AuthGenderViewModel newInstance(AuthDataModel dataModel,
      NavigationManager navigationManager) {
    return new AuthGenderViewModel(dataModel, navigationManager);
  }
}
