/*
 * Creates EmailNotConfirmViewModel objects on request. The three stored providers yield a user
 * data model, navigation manager and error consumer, and newInstance forwards them to the view
 * model constructor in that order. Building the factory through create or the public constructor
 * only records the providers.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.notConfirm;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailNotConfirmViewModel_Factory implements Factory<EmailNotConfirmViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public EmailNotConfirmViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public EmailNotConfirmViewModel get() {
    // The providers are asked afresh on each get, so their bindings, not this factory, decide
    // whether view models share these dependencies.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static EmailNotConfirmViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new EmailNotConfirmViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  /**
   * Static entry point that needs no factory instance, for callers that already hold all three
   * dependencies.
   */
  public static EmailNotConfirmViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    return new EmailNotConfirmViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
