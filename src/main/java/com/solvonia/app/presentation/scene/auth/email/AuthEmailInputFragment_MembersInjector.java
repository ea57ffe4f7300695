/*
 * Injects an AuthEmailInputViewModel into an AuthEmailInputFragment. The provider passed to the
 * constructor or to create is asked once per injectMembers call, and the static injectViewModel
 * assigns the result to the fragment's non-private field.
 */
package com.solvonia.app.presentation.scene.auth.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthEmailInputFragment_MembersInjector implements MembersInjector<AuthEmailInputFragment> {
  private final Provider<AuthEmailInputViewModel> viewModelProvider;

  public AuthEmailInputFragment_MembersInjector(
      Provider<AuthEmailInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthEmailInputFragment> create(
      Provider<AuthEmailInputViewModel> viewModelProvider) {
    return new AuthEmailInputFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthEmailInputFragment instance) {
    // Each injection calls get() again, so a repeated call may attach a different view-model
    // instance, depending on the provider.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthEmailInputFragment instance,
      AuthEmailInputViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
