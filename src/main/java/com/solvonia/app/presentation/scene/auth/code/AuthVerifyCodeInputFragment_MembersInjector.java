/*
 * Injects an AuthVerifyCodeInputViewModel into an AuthVerifyCodeInputFragment. The stored provider
 * is asked once on each injectMembers call, and the static injectViewModel writes the result into
 * the fragment's field.
 */
package com.solvonia.app.presentation.scene.auth.code;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthVerifyCodeInputFragment_MembersInjector implements MembersInjector<AuthVerifyCodeInputFragment> {
  private final Provider<AuthVerifyCodeInputViewModel> viewModelProvider;

  public AuthVerifyCodeInputFragment_MembersInjector(
      Provider<AuthVerifyCodeInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthVerifyCodeInputFragment> create(
      Provider<AuthVerifyCodeInputViewModel> viewModelProvider) {
    return new AuthVerifyCodeInputFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthVerifyCodeInputFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthVerifyCodeInputFragment instance,
      AuthVerifyCodeInputViewModel viewModel) {
    // The field is assigned directly from this class, so in the fragment it must stay non-private
    // for this line to compile.
    instance.viewModel = viewModel;
  }
}
