/*
 * Builds ProfileEmailViewModel instances for Dagger from five providers. get pulls one value from
 * each provider and passes them through the static newInstance, which calls the view model's
 * constructor. create and the constructor only store the providers, so no dependency is resolved
 * until get runs.
 */
package com.solvonia.app.presentation.scene.profile.email;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileEmailViewModel_Factory implements Factory<ProfileEmailViewModel> {
  /**
   * Two providers share the AuthDataModel type. Only their position separates them: this one fills
   * the constructor's first argument and authDataModelProvider fills the second.
   */
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfileEmailViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.authDataModelProvider = authDataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfileEmailViewModel get() {
    // The providers are queried left to right, in constructor-argument order, on every call.
    // Swapping dataModelProvider and authDataModelProvider would still compile because their types
    // match.
    return newInstance(dataModelProvider.get(), authDataModelProvider.get(), userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfileEmailViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfileEmailViewModel_Factory(dataModelProvider, authDataModelProvider, userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  public static ProfileEmailViewModel newInstance(AuthDataModel dataModel,
      AuthDataModel authDataModel, UserDataModel userDataModel, NavigationManager navigationManager,
      ErrorConsumer errorConsumer) {
    // Lets callers build the view model from ready values, without going through the providers.
    return new ProfileEmailViewModel(dataModel, authDataModel, userDataModel, navigationManager, errorConsumer);
  }
}
