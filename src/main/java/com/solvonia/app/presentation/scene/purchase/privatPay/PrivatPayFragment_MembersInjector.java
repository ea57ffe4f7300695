/*
 * Hands a PrivatPayViewModel to a PrivatPayFragment for Dagger. The injector keeps a provider, and
 * injectMembers takes one view model from it and writes it into the fragment's viewModel field
 * through the static injectViewModel helper.
 */
package com.solvonia.app.presentation.scene.purchase.privatPay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivatPayFragment_MembersInjector implements MembersInjector<PrivatPayFragment> {
  private final Provider<PrivatPayViewModel> viewModelProvider;

  public PrivatPayFragment_MembersInjector(Provider<PrivatPayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PrivatPayFragment> create(
      Provider<PrivatPayViewModel> viewModelProvider) {
    return new PrivatPayFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PrivatPayFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PrivatPayFragment instance, PrivatPayViewModel viewModel) {
    // Assigns the field directly, so the fragment's viewModel must stay visible to this package
    // rather than private.
    instance.viewModel = viewModel;
  }
}
