/*
 * Fills the viewModel field of an already created PromosFragment from a Dagger provider;
 * injectMembers pulls one value and hands it to the static injectViewModel, which writes the
 * field.
 */
package com.solvonia.app.presentation.scene.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromosFragment_MembersInjector implements MembersInjector<PromosFragment> {
  private final Provider<PromosViewModel> viewModelProvider;

  public PromosFragment_MembersInjector(Provider<PromosViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PromosFragment> create(
      Provider<PromosViewModel> viewModelProvider) {
    return new PromosFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(PromosFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PromosFragment instance, PromosViewModel viewModel) {
    // This is a direct field write, so the field cannot be private, and any earlier value is
    // overwritten.
    instance.viewModel = viewModel;
  }
}
