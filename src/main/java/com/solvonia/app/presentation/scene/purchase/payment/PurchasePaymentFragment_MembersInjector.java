/*
 * Fills three fields of a PurchasePaymentFragment: an Analytics object, a UserDataModel and its
 * PurchasePaymentViewModel. injectMembers draws one value from each provider and passes it to a
 * matching static setter. Because the setters are static and public, each field can also be set on
 * its own by calling its setter directly with a ready object.
 */
package com.solvonia.app.presentation.scene.purchase.payment;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.remote.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasePaymentFragment_MembersInjector implements MembersInjector<PurchasePaymentFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserDataModel> userProvider;

  private final Provider<PurchasePaymentViewModel> viewModelProvider;

  public PurchasePaymentFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<UserDataModel> userProvider,
      Provider<PurchasePaymentViewModel> viewModelProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userProvider = userProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PurchasePaymentFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider<UserDataModel> userProvider,
      Provider<PurchasePaymentViewModel> viewModelProvider) {
    return new PurchasePaymentFragment_MembersInjector(analyticsProvider, userProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PurchasePaymentFragment instance) {
    // The fields are set in a fixed order: analytics, then user, then view model. If a provider
    // throws, the fields before it are already set and those after it stay untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectUser(instance, userProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectAnalytics(PurchasePaymentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUser(PurchasePaymentFragment instance, UserDataModel user) {
    instance.user = user;
  }

  public static void injectViewModel(PurchasePaymentFragment instance,
      PurchasePaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
