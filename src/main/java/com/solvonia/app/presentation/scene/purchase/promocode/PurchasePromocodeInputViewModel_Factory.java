/*
 * Creates PurchasePromocodeInputViewModel objects for Dagger from providers of a
 * PurchaseDataModel, a ResourcesProvider and a NavigationManager. The constructor and create only
 * keep the providers. get resolves all three in that order and hands them to the static
 * newInstance, which calls the view model's constructor with the same argument order.
 */
package com.solvonia.app.presentation.scene.purchase.promocode;

import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchasePromocodeInputViewModel_Factory implements Factory<PurchasePromocodeInputViewModel> {
  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public PurchasePromocodeInputViewModel_Factory(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public PurchasePromocodeInputViewModel get() {
    // The providers are read on every call, and each call yields a new view model because
    // newInstance always uses new.
    return newInstance(purchaseDataModelProvider.get(), resourcesProvider.get(), navigationManagerProvider.get());
  }

  public static PurchasePromocodeInputViewModel_Factory create(
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    return new PurchasePromocodeInputViewModel_Factory(purchaseDataModelProvider, resourcesProvider, navigationManagerProvider);
  }

  /**
   * Static entry point for callers that already hold the three dependencies. Any change to the
   * view model's constructor signature needs matching changes here and in get.
   */
  public static PurchasePromocodeInputViewModel newInstance(
      PurchaseDataModel purchaseDataModelProvider, ResourcesProvider resourcesProvider,
      NavigationManager navigationManagerProvider) {
    return new PurchasePromocodeInputViewModel(purchaseDataModelProvider, resourcesProvider, navigationManagerProvider);
  }
}
