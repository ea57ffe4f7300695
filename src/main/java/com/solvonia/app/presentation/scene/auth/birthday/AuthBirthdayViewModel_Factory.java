/*
 * Lets Dagger build AuthBirthdayViewModel objects from a user data model, the navigation manager
 * and an error consumer, all supplied by providers. get pulls the three values and passes them to
 * newInstance, the same path used when the dependencies are already at hand.
 */
package com.solvonia.app.presentation.scene.auth.birthday;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthBirthdayViewModel_Factory implements Factory<AuthBirthdayViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public AuthBirthdayViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public AuthBirthdayViewModel get() {
    // All three providers are queried on each call, in constructor order, so this factory reuses
    // no instance.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static AuthBirthdayViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    // Only stores the providers, and nothing is fetched before get.
    return new AuthBirthdayViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  public static AuthBirthdayViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    // Parameters follow the constructor's order: user data model, navigation manager, error
    // consumer.
    return new AuthBirthdayViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
