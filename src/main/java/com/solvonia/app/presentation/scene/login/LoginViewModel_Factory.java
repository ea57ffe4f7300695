/*
 * Creates LoginViewModel instances for Dagger from five dependencies: user data, authentication
 * data, navigation, message data and an error consumer. Each field holds a provider for one of
 * them. On every call, get asks all five for a value and passes them to newInstance, which calls
 * the constructor. create and the constructor take the same five providers, and newInstance lets a
 * caller build the view model from values it already has.
 */
package com.solvonia.app.presentation.scene.login;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Supplies the MessageDataModel that becomes the fourth constructor argument.
   */
  private final Provider<MessageDataModel> inboxSFDataModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public LoginViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<MessageDataModel> inboxSFDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.authDataModelProvider = authDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.inboxSFDataModelProvider = inboxSFDataModelProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public LoginViewModel get() {
    // The providers are read left to right in constructor order, so any provider side effects run
    // from user data first to error consumer last.
    return newInstance(userDataModelProvider.get(), authDataModelProvider.get(), navigationManagerProvider.get(), inboxSFDataModelProvider.get(), errorConsumerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<UserDataModel> userDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<MessageDataModel> inboxSFDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new LoginViewModel_Factory(userDataModelProvider, authDataModelProvider, navigationManagerProvider, inboxSFDataModelProvider, errorConsumerProvider);
  }

  public static LoginViewModel newInstance(UserDataModel userDataModel,
      AuthDataModel authDataModel, NavigationManager navigationManager,
      MessageDataModel inboxSFDataModel, ErrorConsumer errorConsumer) {
    // These arguments must match the LoginViewModel constructor parameters by position; since all
    // five types differ, a mismatch fails to compile rather than silently swapping values.
    return new LoginViewModel(userDataModel, authDataModel, navigationManager, inboxSFDataModel, errorConsumer);
  }
}
