/*
 * Produces BasketDataModelImpl objects from three providers: a NavigationManager, a
 * PurchaseDataModel and a TempUtils. The providers are kept as given by the constructor or
 * create(), and nothing is resolved until get(). On every call get() pulls one value from each and
 * builds a new BasketDataModelImpl through newInstance.
 */
package com.solvonia.app.model.domain;

import com.solvonia.app.presentation.navigation.NavigationManager;
import com.solvonia.app.presentation.utlis.TempUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketDataModelImpl_Factory implements Factory<BasketDataModelImpl> {
  private final Provider<NavigationManager> mNavigationManagerProvider;

  private final Provider<PurchaseDataModel> mPurchaseDataModelProvider;

  private final Provider<TempUtils> mTempUtilsProvider;

  public BasketDataModelImpl_Factory(Provider<NavigationManager> mNavigationManagerProvider,
      Provider<PurchaseDataModel> mPurchaseDataModelProvider, Provider<TempUtils> mTempUtilsProvider) {
    this.mNavigationManagerProvider = mNavigationManagerProvider;
    this.mPurchaseDataModelProvider = mPurchaseDataModelProvider;
    this.mTempUtilsProvider = mTempUtilsProvider;
  }

  @Override
  public BasketDataModelImpl get() {
    // The PurchaseDataModel comes through its own provider. If that provider is a
    // PurchaseDataModel_Factory, each get() here also builds a new PurchaseDataModel with its six
    // dependencies.
    return newInstance(mNavigationManagerProvider.get(), mPurchaseDataModelProvider.get(), mTempUtilsProvider.get());
  }

  public static BasketDataModelImpl_Factory create(
      Provider<NavigationManager> mNavigationManagerProvider,
      Provider<PurchaseDataModel> mPurchaseDataModelProvider,
      Provider<TempUtils> mTempUtilsProvider) {
    return new BasketDataModelImpl_Factory(mNavigationManagerProvider, mPurchaseDataModelProvider, mTempUtilsProvider);
  }

  public static BasketDataModelImpl newInstance(NavigationManager mNavigationManager,
      PurchaseDataModel mPurchaseDataModel, TempUtils mTempUtils) {
    return new BasketDataModelImpl(mNavigationManager, mPurchaseDataModel, mTempUtils);
  }
}
