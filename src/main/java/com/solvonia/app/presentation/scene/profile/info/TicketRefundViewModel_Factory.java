/*
 * Produces TicketRefundViewModel instances from five stored providers covering navigation,
 * tickets, auth, user data and error handling. get resolves each provider once per call, in
 * declaration order, and feeds the values to the static newInstance, which invokes the view model
 * constructor. create is a static shortcut for the constructor. Nothing is resolved or cached
 * while the factory is being built.
 */
package com.solvonia.app.presentation.scene.profile.info;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketRefundViewModel_Factory implements Factory<TicketRefundViewModel> {
  /**
   * The providers are held as final fields and are only read inside get.
   */
  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<TicketsDataModel> ticketsDataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public TicketRefundViewModel_Factory(Provider<NavigationManager> navigationManagerProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.ticketsDataModelProvider = ticketsDataModelProvider;
    this.authDataModelProvider = authDataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public TicketRefundViewModel get() {
    // The navigation manager comes first here, unlike in ProfileEmailViewModel_Factory, because
    // the order follows this view model's constructor. A provider that throws ends the call before
    // any later provider is queried.
    return newInstance(navigationManagerProvider.get(), ticketsDataModelProvider.get(), authDataModelProvider.get(), userDataModelProvider.get(), errorConsumerProvider.get());
  }

  public static TicketRefundViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new TicketRefundViewModel_Factory(navigationManagerProvider, ticketsDataModelProvider, authDataModelProvider, userDataModelProvider, errorConsumerProvider);
  }

  public static TicketRefundViewModel newInstance(NavigationManager navigationManager,
      TicketsDataModel ticketsDataModel, AuthDataModel authDataModel, UserDataModel userDataModel,
      ErrorConsumer errorConsumer) {
    // Can be called directly with ready-made dependencies, bypassing the providers entirely.
    return new TicketRefundViewModel(navigationManager, ticketsDataModel, authDataModel, userDataModel, errorConsumer);
  }
}
