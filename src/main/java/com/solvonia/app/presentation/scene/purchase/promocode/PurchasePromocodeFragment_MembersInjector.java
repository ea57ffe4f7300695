/*
 * Supplies a PurchasePromocodeFragment with its PurchasePromocodeViewModel for Dagger.
 * injectMembers takes one view model from the stored provider and assigns it to the fragment's
 * viewModel field via injectViewModel.
 */
package com.solvonia.app.presentation.scene.purchase.promocode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchasePromocodeFragment_MembersInjector
    implements MembersInjector<PurchasePromocodeFragment> {
  private final Provider<PurchasePromocodeViewModel> viewModelProvider;

  public PurchasePromocodeFragment_MembersInjector(
      Provider<PurchasePromocodeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PurchasePromocodeFragment> create(
      Provider<PurchasePromocodeViewModel> viewModelProvider) {
    return new PurchasePromocodeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PurchasePromocodeFragment instance) {
    // The provider is asked again on every injection, so injecting the same fragment twice
    // replaces its view model with whatever the provider returns next.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      PurchasePromocodeFragment instance, PurchasePromocodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
