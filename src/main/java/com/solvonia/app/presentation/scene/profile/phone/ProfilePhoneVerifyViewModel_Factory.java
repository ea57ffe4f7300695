/*
 * Creates ProfilePhoneVerifyViewModel objects from three providers for auth data, navigation and
 * error handling. get resolves each provider and forwards the values to the static newInstance,
 * which runs the view model constructor. create is a static shortcut for the constructor.
 */
package com.solvonia.app.presentation.scene.profile.phone;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePhoneVerifyViewModel_Factory implements Factory<ProfilePhoneVerifyViewModel> {
  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfilePhoneVerifyViewModel_Factory(Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.authDataModelProvider = authDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfilePhoneVerifyViewModel get() {
    // Each call to get queries all three providers again, left to right, and returns a new view
    // model object. The values are passed on without null checks.
    return newInstance(authDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfilePhoneVerifyViewModel_Factory create(
      Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfilePhoneVerifyViewModel_Factory(authDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  public static ProfilePhoneVerifyViewModel newInstance(AuthDataModel authDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    // This is the same constructor call that get reaches, and it can be used with values obtained
    // without providers.
    return new ProfilePhoneVerifyViewModel(authDataModel, navigationManager, errorConsumer);
  }
}
