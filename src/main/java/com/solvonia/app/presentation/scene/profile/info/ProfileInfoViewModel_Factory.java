/*
 * Creates ProfileInfoViewModel objects from three stored providers. The constructor and create
 * only keep the providers. get resolves the user data model, the navigation manager and the error
 * consumer in that order, then passes them to newInstance, which calls the view model constructor
 * with the same argument order.
 */
package com.solvonia.app.presentation.scene.profile.info;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileInfoViewModel_Factory implements Factory<ProfileInfoViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfileInfoViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfileInfoViewModel get() {
    // A new view model is built on every call, because this factory holds no cached instance.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfileInfoViewModel_Factory create(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfileInfoViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  public static ProfileInfoViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    // The argument order here must match the view model's constructor signature.
    return new ProfileInfoViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
