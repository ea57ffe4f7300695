/*
 * Creates ProfileBirthdayViewModel instances from providers of user data, navigation and error
 * handling. The constructor and create only keep the three providers. get resolves each one, in
 * the order user data, navigation, error consumer, and passes them to newInstance. newInstance
 * calls the view model constructor with that same argument order.
 */
package com.solvonia.app.presentation.scene.profile.birthday;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileBirthdayViewModel_Factory implements Factory<ProfileBirthdayViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfileBirthdayViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfileBirthdayViewModel get() {
    // Every call resolves all three providers again and returns a new view model.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfileBirthdayViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfileBirthdayViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  /**
   * Lets callers build the view model from values already in hand, without going through
   * providers. The argument order must stay in step with get and with the constructor.
   */
  public static ProfileBirthdayViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    return new ProfileBirthdayViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
