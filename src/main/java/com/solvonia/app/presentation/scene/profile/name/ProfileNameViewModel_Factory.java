/*
 * Builds ProfileNameViewModel instances from stored providers for the user data model, the
 * navigation manager and the error consumer. get resolves all three in that order on each call and
 * hands them to newInstance, which runs the constructor. create and the constructor only store the
 * providers.
 */
package com.solvonia.app.presentation.scene.profile.name;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileNameViewModel_Factory implements Factory<ProfileNameViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfileNameViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfileNameViewModel get() {
    // No instance is cached, so every call yields a new view model even when the providers return
    // shared dependencies.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfileNameViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfileNameViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  public static ProfileNameViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    // This follows the view model's constructor argument order exactly, so the two must be changed
    // together.
    return new ProfileNameViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
