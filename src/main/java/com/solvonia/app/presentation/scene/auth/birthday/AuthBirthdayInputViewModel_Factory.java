/*
 * Lets Dagger create AuthBirthdayInputViewModel instances from three provided dependencies: a user
 * data model, the navigation manager and an error consumer. get draws all three from their
 * providers and hands them to newInstance, which can also be called directly.
 */
package com.solvonia.app.presentation.scene.auth.birthday;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthBirthdayInputViewModel_Factory implements Factory<AuthBirthdayInputViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public AuthBirthdayInputViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public AuthBirthdayInputViewModel get() {
    // Providers are asked in constructor order on every call, so each get yields a new view model.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static AuthBirthdayInputViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    // Only wraps the three providers, and nothing is fetched until get.
    return new AuthBirthdayInputViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  /**
   * Argument order must match the constructor: user data model, navigation manager, error
   * consumer.
   */
  public static AuthBirthdayInputViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    return new AuthBirthdayInputViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
