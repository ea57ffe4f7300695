/*
 * Sets the view model field of an InputCodeFragment. The value comes from a stored provider, which
 * is queried once per injectMembers call and assigned through the static injectViewModel helper.
 */
package com.solvonia.app.presentation.scene.profile.change_password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputCodeFragment_MembersInjector implements MembersInjector<InputCodeFragment> {
  private final Provider<InputCodeViewModel> viewModelProvider;

  public InputCodeFragment_MembersInjector(Provider<InputCodeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InputCodeFragment> create(
      Provider<InputCodeViewModel> viewModelProvider) {
    return new InputCodeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(InputCodeFragment instance) {
    // Every injection requests a value from the provider again and overwrites the field.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(InputCodeFragment instance, InputCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
