/*
 * Produces PaymentUtils objects from a PurchaseDataModel and a ResourcesProvider, the same two
 * inputs the PurchasePaymentViewModel factory uses. get() pulls a value from each provider and
 * passes them to newInstance, which calls the PaymentUtils constructor.
 */
package com.solvonia.app.presentation.scene.purchase.paymentChooser;

import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentUtils_Factory implements Factory<PaymentUtils> {
  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public PaymentUtils_Factory(Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public PaymentUtils get() {
    // No caching happens here: each get() call returns a new PaymentUtils, built from whatever the
    // two providers return at that moment.
    return newInstance(purchaseDataModelProvider.get(), resourcesProvider.get());
  }

  public static PaymentUtils_Factory create(Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new PaymentUtils_Factory(purchaseDataModelProvider, resourcesProvider);
  }

  public static PaymentUtils newInstance(PurchaseDataModel purchaseDataModel,
      ResourcesProvider resourcesProvider) {
    return new PaymentUtils(purchaseDataModel, resourcesProvider);
  }
}
