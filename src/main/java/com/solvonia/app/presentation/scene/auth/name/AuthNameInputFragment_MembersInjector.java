/*
 * Sets the single view model field of an AuthNameInputFragment. The value comes either from a
 * Dagger provider inside injectMembers or from the caller through the static injectViewModel.
 */
package com.solvonia.app.presentation.scene.auth.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthNameInputFragment_MembersInjector implements MembersInjector<AuthNameInputFragment> {
  private final Provider<AuthNameInputViewModel> viewModelProvider;

  public AuthNameInputFragment_MembersInjector(
      Provider<AuthNameInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthNameInputFragment> create(
      Provider<AuthNameInputViewModel> viewModelProvider) {
    return new AuthNameInputFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthNameInputFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthNameInputFragment instance,
      AuthNameInputViewModel viewModel) {
    // This is a direct field write, so the target field must be non-private for the same-package
    // assignment to compile.
    instance.viewModel = viewModel;
  }
}
