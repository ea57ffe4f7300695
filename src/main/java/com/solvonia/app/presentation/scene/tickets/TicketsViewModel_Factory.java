/*
 * Builds tickets view models for Dagger from two providers, one for the tickets data model and one
 * for the navigation manager. get resolves both providers and hands the results to newInstance,
 * which calls the constructor. create and the constructor only store the providers, so nothing is
 * resolved until get runs.
 */
package com.solvonia.app.presentation.scene.tickets;

import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsViewModel_Factory implements Factory<TicketsViewModel> {
  private final Provider<TicketsDataModel> ticketsDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public TicketsViewModel_Factory(Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.ticketsDataModelProvider = ticketsDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public TicketsViewModel get() {
    // Each call resolves both providers again and returns a new view model, never a cached one.
    return newInstance(ticketsDataModelProvider.get(), navigationManagerProvider.get());
  }

  public static TicketsViewModel_Factory create(
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new TicketsViewModel_Factory(ticketsDataModelProvider, navigationManagerProvider);
  }

  public static TicketsViewModel newInstance(TicketsDataModel ticketsDataModel,
      NavigationManager navigationManager) {
    return new TicketsViewModel(ticketsDataModel, navigationManager);
  }
}
