/*
 * Sets the viewModel field of a RegisterMasterPassFragment by taking one MasterPassViewModel from
 * the stored provider on each injectMembers call.
 */
package com.solvonia.app.presentation.scene.purchase.masterpass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterMasterPassFragment_MembersInjector implements MembersInjector<RegisterMasterPassFragment> {
  private final Provider<MasterPassViewModel> viewModelProvider;

  public RegisterMasterPassFragment_MembersInjector(Provider<MasterPassViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RegisterMasterPassFragment> create(
      Provider<MasterPassViewModel> viewModelProvider) {
    return new RegisterMasterPassFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RegisterMasterPassFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RegisterMasterPassFragment instance,
      MasterPassViewModel viewModel) {
    // This is a plain field assignment with no check, so the field must be visible within this
    // package, and a null passed to injectViewModel is stored as is.
    instance.viewModel = viewModel;
  }
}
