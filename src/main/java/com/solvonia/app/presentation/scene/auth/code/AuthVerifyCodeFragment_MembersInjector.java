/*
 * Fills the view-model field of an AuthVerifyCodeFragment from a provider given at construction.
 * injectMembers pulls one instance per call and hands it to the static injectViewModel, which
 * callers can also use to set the field with an instance they already hold.
 */
package com.solvonia.app.presentation.scene.auth.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthVerifyCodeFragment_MembersInjector implements MembersInjector<AuthVerifyCodeFragment> {
  private final Provider<AuthVerifyCodeViewModel> viewModelProvider;

  public AuthVerifyCodeFragment_MembersInjector(Provider<AuthVerifyCodeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthVerifyCodeFragment> create(
      Provider<AuthVerifyCodeViewModel> viewModelProvider) {
    return new AuthVerifyCodeFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthVerifyCodeFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthVerifyCodeFragment instance,
      AuthVerifyCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
