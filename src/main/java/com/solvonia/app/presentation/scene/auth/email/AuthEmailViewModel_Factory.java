/*
 * Supplies AuthEmailViewModel objects built from an auth data model and a navigation manager.
 * get() takes one value from each stored provider and passes them to newInstance, which calls the
 * constructor.
 */
package com.solvonia.app.presentation.scene.auth.email;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthEmailViewModel_Factory implements Factory<AuthEmailViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public AuthEmailViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public AuthEmailViewModel get() {
    // The data model provider is asked before the navigation manager provider, and both are asked
    // again on every call.
    return newInstance(dataModelProvider.get(), navigationManagerProvider.get());
  }

  public static AuthEmailViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new AuthEmailViewModel_Factory(dataModelProvider, navigationManagerProvider);
  }

  /**
   * Needs no providers, only the two objects in constructor order.
   */
  public static AuthEmailViewModel newInstance(AuthDataModel dataModel,
      NavigationManager navigationManager) {
    return new AuthEmailViewModel(dataModel, navigationManager);
  }
}
