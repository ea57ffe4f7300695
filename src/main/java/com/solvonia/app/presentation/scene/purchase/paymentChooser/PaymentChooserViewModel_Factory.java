/*
 * Creates PaymentChooserViewModel instances that combine purchase and MasterPass data with
 * resources and an error consumer. The providers are kept as given and only resolved inside get(),
 * which asks each one once per call and passes the four results to newInstance. newInstance is the
 * single spot that calls the view model constructor, so both get() and callers with ready-made
 * dependencies go through it. create is a static wrapper around the constructor.
 */
package com.solvonia.app.presentation.scene.purchase.paymentChooser;

import com.solvonia.app.model.domain.MasterPassDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentChooserViewModel_Factory implements Factory<PaymentChooserViewModel> {
  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<MasterPassDataModel> masterPassDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public PaymentChooserViewModel_Factory(Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<MasterPassDataModel> masterPassDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.masterPassDataModelProvider = masterPassDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public PaymentChooserViewModel get() {
    // Lookups run left to right, purchase data first and error consumer last; a provider that
    // throws leaves the later ones unasked, and no view model is built.
    return newInstance(purchaseDataModelProvider.get(), masterPassDataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static PaymentChooserViewModel_Factory create(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<MasterPassDataModel> masterPassDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new PaymentChooserViewModel_Factory(purchaseDataModelProvider, masterPassDataModelProvider, resourcesProvider, errorConsumerProvider);
  }

  public static PaymentChooserViewModel newInstance(PurchaseDataModel purchaseDataModel,
      MasterPassDataModel masterPassDataModel, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer) {
    // The parameter order here differs from MasterPassViewModel's, with the error consumer last;
    // since all four types differ, passing them in the wrong order would not compile.
    return new PaymentChooserViewModel(purchaseDataModel, masterPassDataModel, resourcesProvider, errorConsumer);
  }
}
