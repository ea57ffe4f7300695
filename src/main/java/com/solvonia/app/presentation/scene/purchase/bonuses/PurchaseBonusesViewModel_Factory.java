/*
 * Creates PurchaseBonusesViewModel objects from three dependencies: a purchase data model, a
 * basket data model and an error consumer. The constructor only stores the providers. get()
 * resolves all three on each call and forwards them to newInstance, which calls the view model
 * constructor, and create is the static route to a new factory.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses;

import com.solvonia.app.model.domain.BasketDataModel;
import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseBonusesViewModel_Factory implements Factory<PurchaseBonusesViewModel> {
  private final Provider<PurchaseDataModel> mDataModelProvider;

  private final Provider<BasketDataModel> mBasketDataModelProvider;

  private final Provider<ErrorConsumer> mErrorConsumerProvider;

  public PurchaseBonusesViewModel_Factory(Provider<PurchaseDataModel> mDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider) {
    this.mDataModelProvider = mDataModelProvider;
    this.mBasketDataModelProvider = mBasketDataModelProvider;
    this.mErrorConsumerProvider = mErrorConsumerProvider;
  }

  @Override
  public PurchaseBonusesViewModel get() {
    // Providers are read in constructor order: purchase, basket, error consumer.
    return newInstance(mDataModelProvider.get(), mBasketDataModelProvider.get(), mErrorConsumerProvider.get());
  }

  public static PurchaseBonusesViewModel_Factory create(
      Provider<PurchaseDataModel> mDataModelProvider,
      Provider<BasketDataModel> mBasketDataModelProvider,
      Provider<ErrorConsumer> mErrorConsumerProvider) {
    return new PurchaseBonusesViewModel_Factory(mDataModelProvider, mBasketDataModelProvider, mErrorConsumerProvider);
  }

  /**
   * Can be called without any providers when the three dependencies are already at hand; argument
   * order must match the view model constructor.
   */
  public static PurchaseBonusesViewModel newInstance(PurchaseDataModel mDataModel,
      BasketDataModel mBasketDataModel, ErrorConsumer mErrorConsumer) {
    return new PurchaseBonusesViewModel(mDataModel, mBasketDataModel, mErrorConsumer);
  }
}
