/*
 * Builds PrivatPayViewModel instances for Dagger from three providers: a ResourcesProvider, a
 * UserDataModel and an Analytics. The constructor and create only store the providers, so no
 * dependency is fetched until get runs. get then asks each provider for a value in that order and
 * passes the values to newInstance, which calls the view model's constructor.
 */
package com.solvonia.app.presentation.scene.purchase.privatPay;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.model.repository.remote.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivatPayViewModel_Factory implements Factory<PrivatPayViewModel> {
  private final Provider<ResourcesProvider> mResourcesProvider;

  private final Provider<UserDataModel> mUserDataModelProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  public PrivatPayViewModel_Factory(Provider<ResourcesProvider> mResourcesProvider,
                                    Provider<UserDataModel> mUserDataModelProvider,
                                    Provider<Analytics> mAnalyticsProvider) {
    this.mResourcesProvider = mResourcesProvider;
    this.mUserDataModelProvider = mUserDataModelProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
  }

  @Override
  public PrivatPayViewModel get() {
    // Each call asks all three providers again and builds a new view model. Whether the
    // dependencies are shared with other objects depends on how those providers are scoped, not on
    // this factory.
    return newInstance(mResourcesProvider.get(), mUserDataModelProvider.get(), mAnalyticsProvider.get());
  }

  public static PrivatPayViewModel_Factory create(Provider<ResourcesProvider> mResourcesProvider,
                                                  Provider<UserDataModel> mUserDataModelProvider,
                                                  Provider<Analytics> mAnalyticsProvider) {
    return new PrivatPayViewModel_Factory(mResourcesProvider, mUserDataModelProvider, mAnalyticsProvider);
  }

  /**
   * Static so that code already holding plain values can build the view model without wrapping
   * them in providers. The argument order must match the view model's constructor.
   */
  public static PrivatPayViewModel newInstance(ResourcesProvider mResourcesProvider,
                                               UserDataModel mUserDataModelProvider,
                                               Analytics mAnalyticsProvider) {
    return new PrivatPayViewModel(mResourcesProvider, mUserDataModelProvider, mAnalyticsProvider);
  }

}
