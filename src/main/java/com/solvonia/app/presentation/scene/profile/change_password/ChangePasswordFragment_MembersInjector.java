/*
 * Puts a ChangePasswordViewModel into a ChangePasswordFragment. injectMembers asks the provider
 * for a value on every call and hands it to the static injectViewModel, which a caller that
 * already holds a view model can also use directly.
 */
package com.solvonia.app.presentation.scene.profile.change_password;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ChangePasswordFragment.viewModel by direct assignment, so the field must not become private.
 */
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  /**
   * The provider is kept rather than resolved here, so each injectMembers call gets whatever the
   * provider returns at that moment.
   */
  private final Provider<ChangePasswordViewModel> viewModelProvider;

  public ChangePasswordFragment_MembersInjector(
      Provider<ChangePasswordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(
      Provider<ChangePasswordViewModel> viewModelProvider) {
    return new ChangePasswordFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    // Each injection resolves the provider once.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ChangePasswordFragment instance,
      ChangePasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
