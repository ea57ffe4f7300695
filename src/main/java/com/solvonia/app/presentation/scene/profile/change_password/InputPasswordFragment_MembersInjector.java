/*
 * Sets the view model field of an InputPasswordFragment. The value comes from a stored provider,
 * which is queried once per injectMembers call and written through the static injectViewModel
 * helper.
 */
package com.solvonia.app.presentation.scene.profile.change_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputPasswordFragment_MembersInjector implements MembersInjector<InputPasswordFragment> {
  private final Provider<InputPasswordViewModel> viewModelProvider;

  public InputPasswordFragment_MembersInjector(
      Provider<InputPasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InputPasswordFragment> create(
      Provider<InputPasswordViewModel> viewModelProvider) {
    return new InputPasswordFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InputPasswordFragment instance) {
    // Each injection takes a new value from the provider, and the fragment holds only the last one
    // assigned.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InputPasswordFragment instance,
      InputPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
