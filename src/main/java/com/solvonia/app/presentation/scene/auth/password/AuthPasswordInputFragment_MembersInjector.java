/*
 * Assigns the view model field of an AuthPasswordInputFragment. The value comes either from the
 * stored Dagger provider during injectMembers or from a caller-supplied instance through the
 * static injectViewModel.
 */
package com.solvonia.app.presentation.scene.auth.password;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPasswordInputFragment_MembersInjector implements MembersInjector<AuthPasswordInputFragment> {
  private final Provider<AuthPasswordInputViewModel> viewModelProvider;

  public AuthPasswordInputFragment_MembersInjector(
      Provider<AuthPasswordInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthPasswordInputFragment> create(
      Provider<AuthPasswordInputViewModel> viewModelProvider) {
    return new AuthPasswordInputFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthPasswordInputFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice can replace its
    // view model with a different instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthPasswordInputFragment instance,
      AuthPasswordInputViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
