/*
 * Supplies ProfilePhoneViewModel objects from providers of auth data, navigation and error
 * handling, the same inputs as the verify screen's factory. The providers are stored at
 * construction and resolved only in get, which delegates to newInstance for the constructor call.
 */
package com.solvonia.app.presentation.scene.profile.phone;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePhoneViewModel_Factory implements Factory<ProfilePhoneViewModel> {
  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfilePhoneViewModel_Factory(Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.authDataModelProvider = authDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfilePhoneViewModel get() {
    // Auth data is fetched first, then navigation, then the error consumer, and every call
    // produces a new view model.
    return newInstance(authDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfilePhoneViewModel_Factory create(Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfilePhoneViewModel_Factory(authDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  public static ProfilePhoneViewModel newInstance(AuthDataModel authDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    // This must stay in step with the ProfilePhoneViewModel constructor's parameter order; get
    // relies on this method for construction.
    return new ProfilePhoneViewModel(authDataModel, navigationManager, errorConsumer);
  }
}
