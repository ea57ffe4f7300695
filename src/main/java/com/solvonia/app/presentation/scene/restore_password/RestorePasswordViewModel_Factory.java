/*
 * Creates RestorePasswordViewModel instances for Dagger from four providers. get asks each
 * provider for a value in turn and passes the values to newInstance, which calls the view model
 * constructor with the auth model, navigation manager, resources and error consumer in that order.
 * create wraps the factory constructor for callers outside the class.
 */
package com.solvonia.app.presentation.scene.restore_password;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestorePasswordViewModel_Factory implements Factory<RestorePasswordViewModel> {
  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  /**
   * Only stores the providers; nothing is fetched until get, so a null provider fails there later
   * with a NullPointerException.
   */
  public RestorePasswordViewModel_Factory(Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.authDataModelProvider = authDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public RestorePasswordViewModel get() {
    // Each call makes a new view model, while whether its four dependencies are new or shared
    // depends on the providers themselves.
    return newInstance(authDataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static RestorePasswordViewModel_Factory create(
      Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new RestorePasswordViewModel_Factory(authDataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Lets a caller supply ready objects directly, skipping the providers.
   */
  public static RestorePasswordViewModel newInstance(AuthDataModel authDataModel,
      NavigationManager navigationManager, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer) {
    return new RestorePasswordViewModel(authDataModel, navigationManager, resourcesProvider, errorConsumer);
  }
}
