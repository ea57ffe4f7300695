/*
 * Sets the viewModel field of a CardListMasterPassFragment from a provider; the same
 * MasterPassViewModel type also serves the add and register fragments in this package, each
 * through its own injector.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListMasterPassFragment_MembersInjector implements MembersInjector<CardListMasterPassFragment> {
  private final Provider<MasterPassViewModel> viewModelProvider;

  public CardListMasterPassFragment_MembersInjector(Provider<MasterPassViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardListMasterPassFragment> create(
      Provider<MasterPassViewModel> viewModelProvider) {
    return new CardListMasterPassFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CardListMasterPassFragment instance) {
    // Each call asks the provider again, so whether repeated injections share one view model
    // depends on how that provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CardListMasterPassFragment instance,
      MasterPassViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
