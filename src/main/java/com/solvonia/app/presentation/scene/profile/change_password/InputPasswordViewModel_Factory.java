/*
 * Builds InputPasswordViewModel instances from five providers: user data, auth data, navigation,
 * message data and error handling. create and the constructor keep the providers without resolving
 * them. get resolves each one in constructor order and passes the results to newInstance, which
 * calls the view model constructor. The message data model is stored and passed under the name
 * inboxSFDataModel throughout.
 */
package com.solvonia.app.presentation.scene.profile.change_password;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputPasswordViewModel_Factory implements Factory<InputPasswordViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Holds the source of the MessageDataModel. It supplies the fourth constructor argument, between
   * navigation and error handling.
   */
  private final Provider<MessageDataModel> inboxSFDataModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public InputPasswordViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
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
  public InputPasswordViewModel get() {
    // Each call resolves all five providers again and returns a new view model. Nothing is cached
    // between calls.
    return newInstance(userDataModelProvider.get(), authDataModelProvider.get(), navigationManagerProvider.get(), inboxSFDataModelProvider.get(), errorConsumerProvider.get());
  }

  public static InputPasswordViewModel_Factory create(Provider<UserDataModel> userDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<MessageDataModel> inboxSFDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new InputPasswordViewModel_Factory(userDataModelProvider, authDataModelProvider, navigationManagerProvider, inboxSFDataModelProvider, errorConsumerProvider);
  }

  /**
   * Static path for building the view model from resolved values. The parameter order must stay in
   * step with get and with the view model constructor, or values would reach the wrong parameters.
   */
  public static InputPasswordViewModel newInstance(UserDataModel userDataModel,
      AuthDataModel authDataModel, NavigationManager navigationManager,
      MessageDataModel inboxSFDataModel, ErrorConsumer errorConsumer) {
    return new InputPasswordViewModel(userDataModel, authDataModel, navigationManager, inboxSFDataModel, errorConsumer);
  }
}
