/*
 * Sets the viewModel field of an AddMasterPassFragment: injectMembers pulls one
 * MasterPassViewModel from the stored provider and passes it to the static injectViewModel, which
 * does the actual assignment.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddMasterPassFragment_MembersInjector implements MembersInjector<AddMasterPassFragment> {
  private final Provider<MasterPassViewModel> viewModelProvider;

  public AddMasterPassFragment_MembersInjector(Provider<MasterPassViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddMasterPassFragment> create(
      Provider<MasterPassViewModel> viewModelProvider) {
    return new AddMasterPassFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddMasterPassFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AddMasterPassFragment instance,
      MasterPassViewModel viewModel) {
    // This is a direct field write, so viewModel must not be private, and any value, null
    // included, is stored without a check.
    instance.viewModel = viewModel;
  }
}
