/*
 * Gives a BonusesFragment its BonusesViewModel: injectMembers fetches one from the provider, and
 * injectViewModel writes it straight into the fragment's viewModel field.
 */
package com.solvonia.app.presentation.scene.bonuses;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusesFragment_MembersInjector implements MembersInjector<BonusesFragment> {
  private final Provider<BonusesViewModel> viewModelProvider;

  public BonusesFragment_MembersInjector(
      Provider<BonusesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BonusesFragment> create(
      Provider<BonusesViewModel> viewModelProvider) {
    return new BonusesFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(BonusesFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(BonusesFragment instance, BonusesViewModel viewModel) {
    // Because of the direct write, viewModel must stay non-private within this package, and a
    // repeat injection overwrites it.
    instance.viewModel = viewModel;
  }
}
