/*
 * Produces AuthPasswordViewModel objects from an AuthDataModel and a NavigationManager held as
 * providers. get() resolves both on each call and delegates to newInstance, which invokes the
 * constructor. create just wraps the two providers into a new factory.
 */
package com.solvonia.app.presentation.scene.auth.password;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPasswordViewModel_Factory implements Factory<AuthPasswordViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public AuthPasswordViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public AuthPasswordViewModel get() {
    // Nothing is cached here, so every call yields a distinct view model even when the providers
    // return shared dependencies.
    return newInstance(dataModelProvider.get(), navigationManagerProvider.get());
  }

  public static AuthPasswordViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new AuthPasswordViewModel_Factory(dataModelProvider, navigationManagerProvider);
  }

  public static AuthPasswordViewModel newInstance(AuthDataModel dataModel,
      NavigationManager navigationManager) {
    return new AuthPasswordViewModel(dataModel, navigationManager);
  }
}
