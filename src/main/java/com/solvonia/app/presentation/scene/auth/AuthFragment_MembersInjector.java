/*
 * Sets the view model field of an existing AuthFragment for Dagger, taking the value from a
 * provider.
 */
package com.solvonia.app.presentation.scene.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<AuthViewModel> viewModelProvider;

  public AuthFragment_MembersInjector(Provider<AuthViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthFragment> create(Provider<AuthViewModel> viewModelProvider) {
    return new AuthFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthFragment instance, AuthViewModel viewModel) {
    // This is a plain field assignment, so viewModel must stay visible in this package. A later
    // call replaces the earlier value.
    instance.viewModel = viewModel;
  }
}
