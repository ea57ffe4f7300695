/*
 * Sets the single viewModel field of a RestorePasswordBaseFragment: injectMembers takes one value
 * from the stored provider and hands it to the static injectViewModel, which assigns the field
 * directly.
 */
package com.solvonia.app.presentation.scene.restore_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestorePasswordBaseFragment_MembersInjector implements MembersInjector<RestorePasswordBaseFragment> {
  private final Provider<RestorePasswordViewModel> viewModelProvider;

  public RestorePasswordBaseFragment_MembersInjector(
      Provider<RestorePasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<RestorePasswordBaseFragment> create(
      Provider<RestorePasswordViewModel> viewModelProvider) {
    return new RestorePasswordBaseFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(RestorePasswordBaseFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(RestorePasswordBaseFragment instance,
      RestorePasswordViewModel viewModel) {
    // Direct assignment needs the field to be visible within this package; a null viewModel is
    // stored as is.
    instance.viewModel = viewModel;
  }
}
