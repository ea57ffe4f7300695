/*
 * Creates InputCodeViewModel instances from four providers: user data, auth data, resources and
 * error handling. The constructor and create only store the providers. get resolves each one in
 * that order and passes the values to newInstance, which invokes the view model constructor.
 * InputCodeFragment and CongratulationFragment both take a view model of this type.
 */
package com.solvonia.app.presentation.scene.profile.change_password;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputCodeViewModel_Factory implements Factory<InputCodeViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public InputCodeViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.authDataModelProvider = authDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public InputCodeViewModel get() {
    // Every call resolves all four providers again and returns a new view model, and this factory
    // keeps no instance.
    return newInstance(userDataModelProvider.get(), authDataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static InputCodeViewModel_Factory create(Provider<UserDataModel> userDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new InputCodeViewModel_Factory(userDataModelProvider, authDataModelProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Static path for building the view model from values that are already resolved. The parameter
   * order must match both get and the view model constructor.
   */
  public static InputCodeViewModel newInstance(UserDataModel userDataModel,
      AuthDataModel authDataModel, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer) {
    return new InputCodeViewModel(userDataModel, authDataModel, resourcesProvider, errorConsumer);
  }
}
