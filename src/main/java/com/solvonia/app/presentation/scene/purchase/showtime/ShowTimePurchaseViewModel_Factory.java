/*
 * Supplies ShowTimePurchaseViewModel instances for Dagger from seven providers: movie, theater,
 * purchase, best-seat and basket data models, a ResourcesProvider and an ErrorConsumer. The
 * constructor and create only record the providers. get resolves all seven and passes them to
 * newInstance, which calls the view model's constructor. Dependencies are therefore fetched only
 * when a view model is requested, and each get yields a new view model.
 */
package com.solvonia.app.presentation.scene.purchase.showtime;

import com.solvonia.app.model.domain.BasketDataModel;
import com.solvonia.app.model.domain.BestSeatsDataModel;
import com.solvonia.app.model.domain.MovieDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowTimePurchaseViewModel_Factory implements Factory<ShowTimePurchaseViewModel> {
  private final Provider<MovieDataModel> movieDataModelProvider;

  private final Provider<TheatersDataModel> theatersDataModelProvider;

  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<BestSeatsDataModel> bestSeatsDataModelProvider;

  private final Provider<BasketDataModel> mBasketDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  /**
   * Stores the providers without calling them, so building the factory does not depend on any
   * dependency being available yet.
   */
  public ShowTimePurchaseViewModel_Factory(Provider<MovieDataModel> movieDataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<BestSeatsDataModel> bestSeatsDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.movieDataModelProvider = movieDataModelProvider;
    this.theatersDataModelProvider = theatersDataModelProvider;
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.bestSeatsDataModelProvider = bestSeatsDataModelProvider;
    this.mBasketDataModelProvider = mBasketDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ShowTimePurchaseViewModel get() {
    // Resolves the providers left to right: movie, theaters, purchase, best seats, basket,
    // resources, error consumer. A provider that throws stops the ones after it from being asked,
    // and no view model is built.
    return newInstance(movieDataModelProvider.get(), theatersDataModelProvider.get(), purchaseDataModelProvider.get(), bestSeatsDataModelProvider.get(), mBasketDataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  /**
   * Does the same as the constructor, offered as a static method so callers can obtain the factory
   * without calling new.
   */
  public static ShowTimePurchaseViewModel_Factory create(
      Provider<MovieDataModel> movieDataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<BestSeatsDataModel> bestSeatsDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ShowTimePurchaseViewModel_Factory(movieDataModelProvider, theatersDataModelProvider, purchaseDataModelProvider, bestSeatsDataModelProvider, mBasketDataModelProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Passes the seven values by position to the constructor, for code that already holds them and
   * does not go through providers.
   */
  public static ShowTimePurchaseViewModel newInstance(MovieDataModel movieDataModelProvider,
      TheatersDataModel theatersDataModelProvider,
      PurchaseDataModel purchaseDataModelProvider,
      BestSeatsDataModel bestSeatsDataModelProvider, BasketDataModel mBasketDataModelProvider,
      ResourcesProvider resourcesProvider, ErrorConsumer errorConsumerProvider) {
    return new ShowTimePurchaseViewModel(movieDataModelProvider, theatersDataModelProvider, purchaseDataModelProvider, bestSeatsDataModelProvider, mBasketDataModelProvider, resourcesProvider, errorConsumerProvider);
  }
}
