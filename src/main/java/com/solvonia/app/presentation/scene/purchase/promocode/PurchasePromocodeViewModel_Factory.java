/*
 * Produces PurchasePromocodeViewModel instances for Dagger from providers of a PurchaseDataModel,
 * a ResourcesProvider and a BasketDataModel. Nothing is resolved when the factory is built. get
 * fetches one value from each provider and passes them to newInstance, which constructs the view
 * model with the arguments in the order purchase data, resources, basket.
 */
package com.solvonia.app.presentation.scene.purchase.promocode;

import com.solvonia.app.model.domain.BasketDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePromocodeViewModel_Factory implements Factory<PurchasePromocodeViewModel> {
  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<BasketDataModel> mBasketDataModelProvider;

  public PurchasePromocodeViewModel_Factory(
      Provider<PurchaseDataModel> purchaseDataModelProvider, Provider<ResourcesProvider> resourcesProvider,
      Provider<BasketDataModel> mBasketDataModelProvider) {
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.mBasketDataModelProvider = mBasketDataModelProvider;
  }

  @Override
  public PurchasePromocodeViewModel get() {
    // If a provider throws, the exception leaves get and no view model is created; the providers
    // after it are not asked.
    return newInstance(purchaseDataModelProvider.get(), resourcesProvider.get(), mBasketDataModelProvider.get());
  }

  public static PurchasePromocodeViewModel_Factory create(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<BasketDataModel> mBasketDataModelProvider) {
    return new PurchasePromocodeViewModel_Factory(purchaseDataModelProvider, resourcesProvider, mBasketDataModelProvider);
  }

  /**
   * Calls the constructor directly with the given values, so code can build the view model without
   * Dagger or providers.
   */
  public static PurchasePromocodeViewModel newInstance(
      PurchaseDataModel purchaseDataModelProvider, ResourcesProvider resourcesProvider,
      BasketDataModel mBasketDataModelProvider) {
    return new PurchasePromocodeViewModel(purchaseDataModelProvider, resourcesProvider, mBasketDataModelProvider);
  }
}
