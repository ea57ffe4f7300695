/*
 * Produces PurchaseVerifyBonusesViewModel objects from four dependencies: purchase and basket data
 * models, a resources provider and an error consumer. The providers are fixed at construction,
 * either through the constructor or through the static create. get() resolves each of them on
 * every call before handing the values to newInstance. Unlike PurchaseBonusesViewModel_Factory,
 * the basket model comes last in the argument list here.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses;

import com.solvonia.app.model.domain.BasketDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseVerifyBonusesViewModel_Factory implements Factory<PurchaseVerifyBonusesViewModel> {
  private final Provider<PurchaseDataModel> mPurchaseDataModelProvider;

  /**
   * Despite its name, this field is a Dagger Provider that supplies a ResourcesProvider, not the
   * ResourcesProvider itself.
   */
  private final Provider<ResourcesProvider> mResourcesProvider;

  private final Provider<ErrorConsumer> mErrorConsumerProvider;

  private final Provider<BasketDataModel> mBasketDataModelProvider;

  public PurchaseVerifyBonusesViewModel_Factory(
      Provider<PurchaseDataModel> mPurchaseDataModelProvider,
      Provider<ResourcesProvider> mResourcesProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider,
      Provider<BasketDataModel> mBasketDataModelProvider) {
    this.mPurchaseDataModelProvider = mPurchaseDataModelProvider;
    this.mResourcesProvider = mResourcesProvider;
    this.mErrorConsumerProvider = mErrorConsumerProvider;
    this.mBasketDataModelProvider = mBasketDataModelProvider;
  }

  @Override
  public PurchaseVerifyBonusesViewModel get() {
    // All four providers are queried on every call, in the same order as the newInstance
    // parameters.
    return newInstance(mPurchaseDataModelProvider.get(), mResourcesProvider.get(), mErrorConsumerProvider.get(), mBasketDataModelProvider.get());
  }

  public static PurchaseVerifyBonusesViewModel_Factory create(
      Provider<PurchaseDataModel> mPurchaseDataModelProvider,
      Provider<ResourcesProvider> mResourcesProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider,
      Provider<BasketDataModel> mBasketDataModelProvider) {
    return new PurchaseVerifyBonusesViewModel_Factory(mPurchaseDataModelProvider, mResourcesProvider, mErrorConsumerProvider, mBasketDataModelProvider);
  }

  /**
   * Arguments must follow the view model's constructor order: purchase model, resources, error
   * consumer, basket model.
   */
  public static PurchaseVerifyBonusesViewModel newInstance(PurchaseDataModel mPurchaseDataModel,
      ResourcesProvider mResourcesProvider, ErrorConsumer mErrorConsumer,
      BasketDataModel mBasketDataModel) {
    return new PurchaseVerifyBonusesViewModel(mPurchaseDataModel, mResourcesProvider, mErrorConsumer, mBasketDataModel);
  }
}
