/*
 * Creates ticket refund success view models for Dagger from five providers: navigation manager,
 * tickets data, auth data, resources and error consumer. The constructor and create only store
 * them. get resolves each provider and passes the results to newInstance, which calls the view
 * model constructor with the same argument order. Here the navigation manager comes first, unlike
 * in the ticket detail factory.
 */
package com.solvonia.app.presentation.scene.tickets.refund;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketRefundSuccessViewModel_Factory implements Factory<TicketRefundSuccessViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<TicketsDataModel> ticketsDataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public TicketRefundSuccessViewModel_Factory(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.ticketsDataModelProvider = ticketsDataModelProvider;
    this.authDataModelProvider = authDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public TicketRefundSuccessViewModel get() {
    // All five providers are resolved on each call, left to right, and a new view model is
    // returned. A provider that throws stops the call before the constructor runs.
    return newInstance(navigationManagerProvider.get(), ticketsDataModelProvider.get(), authDataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static TicketRefundSuccessViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new TicketRefundSuccessViewModel_Factory(navigationManagerProvider, ticketsDataModelProvider, authDataModelProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Can be called with already built dependencies to make a view model without any provider. The
   * parameter order must match the constructor's.
   */
  public static TicketRefundSuccessViewModel newInstance(NavigationManager navigationManager,
      TicketsDataModel ticketsDataModel, AuthDataModel authDataModel,
      ResourcesProvider resourcesProvider, ErrorConsumer errorConsumer) {
    return new TicketRefundSuccessViewModel(navigationManager, ticketsDataModel, authDataModel, resourcesProvider, errorConsumer);
  }
}
