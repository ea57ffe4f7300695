/*
 * Builds PurchaseSucceedViewModel instances for Dagger. The factory holds seven providers, and get
 * asks each one for a value and passes the values, in constructor order, to newInstance, which
 * calls the view model's constructor. create and the public constructor both build the factory,
 * and newInstance can be called directly with ready objects, bypassing the providers.
 */
package com.solvonia.app.presentation.scene.purchase.succeed;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.BasketDataModel;
import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSucceedViewModel_Factory implements Factory<PurchaseSucceedViewModel> {
  /**
   * Each provider field matches one constructor parameter of the view model; since all seven types
   * differ, a wrong order in get or newInstance fails to compile rather than silently swapping
   * dependencies.
   */
  private final Provider<PurchaseDataModel> dataModelProvider;

  private final Provider<FeedDataModel> feedDataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<TicketsDataModel> ticketsDataModelProvider;

  private final Provider<BasketDataModel> mBasketDataModelProvider;

  private final Provider<AuthDataModel> authDataModelProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public PurchaseSucceedViewModel_Factory(Provider<PurchaseDataModel> dataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider) {
    this.dataModelProvider = dataModelProvider;
    this.feedDataModelProvider = feedDataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.ticketsDataModelProvider = ticketsDataModelProvider;
    this.mBasketDataModelProvider = mBasketDataModelProvider;
    this.authDataModelProvider = authDataModelProvider;
  }

  @Override
  public PurchaseSucceedViewModel get() {
    // Every call builds a fresh view model and calls get on all seven providers in this order; a
    // provider that throws stops creation, and a null stored provider fails here with a
    // NullPointerException.
    return newInstance(dataModelProvider.get(), feedDataModelProvider.get(), userDataModelProvider.get(), resourcesProvider.get(), ticketsDataModelProvider.get(), mBasketDataModelProvider.get(), authDataModelProvider.get());
  }

  public static PurchaseSucceedViewModel_Factory create(
      Provider<PurchaseDataModel> dataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<AuthDataModel> authDataModelProvider) {
    return new PurchaseSucceedViewModel_Factory(dataModelProvider, feedDataModelProvider, userDataModelProvider, resourcesProvider, ticketsDataModelProvider, mBasketDataModelProvider, authDataModelProvider);
  }

  /**
   * Passes its arguments through unchecked, so any null reaches the view model constructor as is.
   */
  public static PurchaseSucceedViewModel newInstance(PurchaseDataModel dataModel,
      FeedDataModel feedDataModel, UserDataModel userDataModel, ResourcesProvider resourcesProvider,
      TicketsDataModel ticketsDataModel, BasketDataModel mBasketDataModel,
      AuthDataModel authDataModel) {
    return new PurchaseSucceedViewModel(dataModel, feedDataModel, userDataModel, resourcesProvider, ticketsDataModel, mBasketDataModel, authDataModel);
  }
}
