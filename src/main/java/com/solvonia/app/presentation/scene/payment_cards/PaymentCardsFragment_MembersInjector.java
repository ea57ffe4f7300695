/*
 * Sets the view model field of a PaymentCardsFragment from a Dagger provider. The provider is
 * stored when the injector is built and is queried once for each injectMembers call. The result is
 * written through the static injectViewModel helper, which callers can also use directly with a
 * view model they already hold.
 */
package com.solvonia.app.presentation.scene.payment_cards;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCardsFragment_MembersInjector implements MembersInjector<PaymentCardsFragment> {
  private final Provider<PaymentCardsViewModel> viewModelProvider;

  public PaymentCardsFragment_MembersInjector(Provider<PaymentCardsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PaymentCardsFragment> create(
      Provider<PaymentCardsViewModel> viewModelProvider) {
    return new PaymentCardsFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PaymentCardsFragment instance) {
    // A fresh value is requested from the provider on every injection, and the fragment keeps only
    // the last one assigned.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentCardsFragment instance,
      PaymentCardsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
