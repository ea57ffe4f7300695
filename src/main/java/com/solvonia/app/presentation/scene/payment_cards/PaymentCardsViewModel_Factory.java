/*
 * Builds PaymentCardsViewModel instances for Dagger from five providers: navigation, card data,
 * purchase data, resources and error handling. The constructor and create only store the
 * providers. get pulls one value from each provider in constructor order and passes them to
 * newInstance, which calls the view model constructor. Each get call asks every provider again, so
 * whether dependencies are shared depends on how those providers are scoped, not on this factory.
 */
package com.solvonia.app.presentation.scene.payment_cards;

import com.solvonia.app.model.domain.CardDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentCardsViewModel_Factory implements Factory<PaymentCardsViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<CardDataModel> cardDataModelProvider;

  private final Provider<PurchaseDataModel> purchaseDataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  /**
   * Only stores the providers and does not call them, so nothing is resolved until get runs.
   */
  public PaymentCardsViewModel_Factory(Provider<NavigationManager> navigationManagerProvider,
      Provider<CardDataModel> cardDataModelProvider,
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.cardDataModelProvider = cardDataModelProvider;
    this.purchaseDataModelProvider = purchaseDataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public PaymentCardsViewModel get() {
    // Every call returns a new view model, and this factory caches no instance.
    return newInstance(navigationManagerProvider.get(), cardDataModelProvider.get(), purchaseDataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static PaymentCardsViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<CardDataModel> cardDataModelProvider,
      Provider<PurchaseDataModel> purchaseDataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new PaymentCardsViewModel_Factory(navigationManagerProvider, cardDataModelProvider, purchaseDataModelProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Static entry for building the view model from values that are already resolved, without going
   * through providers. Its parameter order matches the constructor call.
   */
  public static PaymentCardsViewModel newInstance(NavigationManager navigationManager,
      CardDataModel cardDataModel, PurchaseDataModel purchaseDataModel,
      ResourcesProvider resourcesProvider, ErrorConsumer errorConsumer) {
    return new PaymentCardsViewModel(navigationManager, cardDataModel, purchaseDataModel, resourcesProvider, errorConsumer);
  }
}
