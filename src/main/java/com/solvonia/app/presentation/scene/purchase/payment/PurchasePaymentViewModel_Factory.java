/*
 * Creates PurchasePaymentViewModel objects from a PurchaseDataModel and a ResourcesProvider. get()
 * resolves both providers on each call and passes the results to newInstance, which alone invokes
 * the constructor; create wraps the constructor for callers that hold providers.
 */
package com.solvonia.app.presentation.scene.purchase.payment;

import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePaymentViewModel_Factory implements Factory<PurchasePaymentViewModel> {
  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public PurchasePaymentViewModel_Factory(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PurchasePaymentViewModel get() {
    // Every call builds a new view model; whether the data model is shared between calls depends
    // on how its provider is bound.
    return newInstance(purchaseDataModelProvider.get(), resourcesProvider.get());
  }

  public static PurchasePaymentViewModel_Factory create(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PurchasePaymentViewModel_Factory(purchaseDataModelProvider, resourcesProvider);
  }

  public static PurchasePaymentViewModel newInstance(PurchaseDataModel purchaseDataModel,
      ResourcesProvider resourcesProvider) {
    return new PurchasePaymentViewModel(purchaseDataModel, resourcesProvider);
  }
}
