/*
 * Sets the viewModel field of a PurchaseVerifyBonusesFragment after the fragment exists, taking
 * the value either from a provider in injectMembers or from the caller through the static
 * injectViewModel.
 */
package com.solvonia.app.presentation.scene.purchase.bonuses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseVerifyBonusesFragment_MembersInjector implements MembersInjector<PurchaseVerifyBonusesFragment> {
  private final Provider<PurchaseVerifyBonusesViewModel> viewModelProvider;

  public PurchaseVerifyBonusesFragment_MembersInjector(
      Provider<PurchaseVerifyBonusesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PurchaseVerifyBonusesFragment> create(
      Provider<PurchaseVerifyBonusesViewModel> viewModelProvider) {
    return new PurchaseVerifyBonusesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PurchaseVerifyBonusesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PurchaseVerifyBonusesFragment instance,
      PurchaseVerifyBonusesViewModel viewModel) {
    // Assigns the field directly, so it must be visible to this package and not final; a second
    // call replaces the earlier view model.
    instance.viewModel = viewModel;
  }
}
