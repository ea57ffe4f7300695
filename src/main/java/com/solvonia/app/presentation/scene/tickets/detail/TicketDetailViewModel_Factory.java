/*
 * Creates ticket detail view models for Dagger from five providers: tickets data, theaters data,
 * navigation manager, resources and error consumer. The constructor and create only keep the
 * providers. get resolves all five and passes them to newInstance, which forwards them in the same
 * order to the view model constructor. newInstance can also be called with ready objects,
 * bypassing the providers.
 */
package com.solvonia.app.presentation.scene.tickets.detail;

import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketDetailViewModel_Factory implements Factory<TicketDetailViewModel> {
  private final Provider<TicketsDataModel> mTicketsDataModelProvider;

  private final Provider<TheatersDataModel> mTheaterDataModelProvider;

  private final Provider<NavigationManager> mNavigationManagerProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix, but it still holds a provider of
   * ResourcesProvider that is resolved like the rest.
   */
  private final Provider<ResourcesProvider> mResourcesProvider;

  private final Provider<ErrorConsumer> mErrorConsumerProvider;

  public TicketDetailViewModel_Factory(Provider<TicketsDataModel> mTicketsDataModelProvider,
      Provider<TheatersDataModel> mTheaterDataModelProvider,
      Provider<NavigationManager> mNavigationManagerProvider,
      Provider<ResourcesProvider> mResourcesProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider) {
    this.mTicketsDataModelProvider = mTicketsDataModelProvider;
    this.mTheaterDataModelProvider = mTheaterDataModelProvider;
    this.mNavigationManagerProvider = mNavigationManagerProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mErrorConsumerProvider = mErrorConsumerProvider;
  }

  @Override
  public TicketDetailViewModel get() {
    // Providers are resolved left to right on every call, so each get builds a new view model. If
    // one of them throws, no view model is built.
    return newInstance(mTicketsDataModelProvider.get(), mTheaterDataModelProvider.get(), mNavigationManagerProvider.get(), mResourcesProvider.get(), mErrorConsumerProvider.get());
  }

  public static TicketDetailViewModel_Factory create(
      Provider<TicketsDataModel> mTicketsDataModelProvider,
      Provider<TheatersDataModel> mTheaterDataModelProvider,
      Provider<NavigationManager> mNavigationManagerProvider,
      Provider<ResourcesProvider> mResourcesProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider) {
    return new TicketDetailViewModel_Factory(mTicketsDataModelProvider, mTheaterDataModelProvider, mNavigationManagerProvider, mResourcesProvider, mErrorConsumerProvider);
  }

  /**
   * Arguments must stay in the constructor's order. All five have distinct types, so a swap would
   * fail to compile rather than pass silently.
   */
  public static TicketDetailViewModel newInstance(TicketsDataModel mTicketsDataModel,
      TheatersDataModel mTheaterDataModel, NavigationManager mNavigationManager,
      ResourcesProvider mResources, ErrorConsumer mErrorConsumer) {
    return new TicketDetailViewModel(mTicketsDataModel, mTheaterDataModel, mNavigationManager, mResources, mErrorConsumer);
  }
}
