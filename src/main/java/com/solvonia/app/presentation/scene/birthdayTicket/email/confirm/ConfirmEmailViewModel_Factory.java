/*
 * Builds ConfirmEmailViewModel instances for Dagger from three providers held in final fields. The
 * public constructor and create only store the providers, and nothing is resolved until get is
 * called. get then takes a user data model, navigation manager and error consumer from them and
 * passes them, in that order, to newInstance.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.confirm;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmEmailViewModel_Factory implements Factory<ConfirmEmailViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ConfirmEmailViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ConfirmEmailViewModel get() {
    // Each call asks all three providers again, so the view model receives whatever instances
    // their bindings yield at that moment.
    return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ConfirmEmailViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ConfirmEmailViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  /**
   * Takes dependencies that are already resolved and skips the providers entirely.
   */
  public static ConfirmEmailViewModel newInstance(UserDataModel userDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    return new ConfirmEmailViewModel(userDataModel, navigationManager, errorConsumer);
  }
}
