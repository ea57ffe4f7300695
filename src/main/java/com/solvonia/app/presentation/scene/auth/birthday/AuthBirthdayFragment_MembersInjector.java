/*
 * Sets the view model field of an existing AuthBirthdayFragment for Dagger, taking the value from
 * a provider.
 */
package com.solvonia.app.presentation.scene.auth.birthday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthBirthdayFragment_MembersInjector implements MembersInjector<AuthBirthdayFragment> {
  private final Provider<AuthBirthdayViewModel> viewModelProvider;

  public AuthBirthdayFragment_MembersInjector(
      Provider<AuthBirthdayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AuthBirthdayFragment> create(
      Provider<AuthBirthdayViewModel> viewModelProvider) {
    return new AuthBirthdayFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AuthBirthdayFragment instance) {
    // Fetches a value from the provider each time, so injecting twice may set a different
    // instance.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AuthBirthdayFragment instance,
      AuthBirthdayViewModel viewModel) {
    // Plain assignment, so the field must stay visible in this package.
    instance.viewModel = viewModel;
  }
}
