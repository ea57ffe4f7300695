/*
 * Produces ProfileSecretWordViewModel objects from providers of user data, navigation and error
 * handling; unlike the phone screens, no auth data provider is involved. get fetches each
 * dependency and passes it to newInstance, which calls the constructor, while create wraps the
 * constructor for static use.
 */
package com.solvonia.app.presentation.scene.profile.secret_word;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileSecretWordViewModel_Factory implements Factory<ProfileSecretWordViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfileSecretWordViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfileSecretWordViewModel get() {
    // The providers are queried in user, navigation, error order on every call, so each get
    // returns a separately built view model.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfileSecretWordViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfileSecretWordViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  public static ProfileSecretWordViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    // Constructs the view model directly from the supplied values, with no providers and no null
    // checks involved.
    return new ProfileSecretWordViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
