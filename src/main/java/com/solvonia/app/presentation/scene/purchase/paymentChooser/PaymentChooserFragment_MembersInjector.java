/*
 * Sets the viewModel field of a PaymentChooserFragment; injectMembers takes one
 * PaymentChooserViewModel from the provider and hands it to the static injectViewModel.
 */
package com.solvonia.app.presentation.scene.purchase.paymentChooser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentChooserFragment_MembersInjector implements MembersInjector<PaymentChooserFragment> {
  private final Provider<PaymentChooserViewModel> viewModelProvider;

  public PaymentChooserFragment_MembersInjector(Provider<PaymentChooserViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PaymentChooserFragment> create(
      Provider<PaymentChooserViewModel> viewModelProvider) {
    return new PaymentChooserFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PaymentChooserFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentChooserFragment instance,
      PaymentChooserViewModel viewModel) {
    // This is a direct assignment, so viewModel must be non-private and in this package, and the
    // value is stored without a null check.
    instance.viewModel = viewModel;
  }
}
