/*
 * Builds PurchaseGlassesViewModel objects from a purchase data model, a basket data model and a
 * resources provider; unlike the bonus view models, it takes no error consumer. get() reads each
 * stored provider once per call and hands the results to newInstance, which calls the view model
 * constructor, and create wraps the constructor.
 */
package com.solvonia.app.presentation.scene.purchase.glasses;

import com.solvonia.app.model.domain.BasketDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseGlassesViewModel_Factory implements Factory<PurchaseGlassesViewModel> {
  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<BasketDataModel> mBasketDataModelProvider;

  /**
   * Holds a Provider of ResourcesProvider; calling get() on it yields the object passed to the
   * view model.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public PurchaseGlassesViewModel_Factory(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.mBasketDataModelProvider = mBasketDataModelProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PurchaseGlassesViewModel get() {
    return newInstance(purchaseDataModelProvider.get(), mBasketDataModelProvider.get(), resourcesProvider.get());
  }

  public static PurchaseGlassesViewModel_Factory create(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PurchaseGlassesViewModel_Factory(purchaseDataModelProvider, mBasketDataModelProvider, resourcesProvider);
  }

  /**
   * The order purchase model, basket model, resources must match the view model constructor.
   */
  public static PurchaseGlassesViewModel newInstance(PurchaseDataModel purchaseDataModel,
      BasketDataModel mBasketDataModel, ResourcesProvider resourcesProvider) {
    return new PurchaseGlassesViewModel(purchaseDataModel, mBasketDataModel, resourcesProvider);
  }
}
