/*
 * Fills the two view model fields of an existing AuthAccountFragment for Dagger: its own view
 * model and a PermissionViewModel, each from its own provider. injectMembers drives both static
 * setters, which can also be called one at a time.
 */
package com.solvonia.app.presentation.scene.auth.account;

import com.solvonia.app.presentation.helper.PermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthAccountFragment_MembersInjector implements MembersInjector<AuthAccountFragment> {
  private final Provider<AuthAccountViewModel> viewModelProvider;

  private final Provider<PermissionViewModel> permissionViewModelProvider;

  public AuthAccountFragment_MembersInjector(Provider<AuthAccountViewModel> viewModelProvider,
      Provider<PermissionViewModel> permissionViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<AuthAccountFragment> create(
      Provider<AuthAccountViewModel> viewModelProvider,
      Provider<PermissionViewModel> permissionViewModelProvider) {
    return new AuthAccountFragment_MembersInjector(viewModelProvider, permissionViewModelProvider);
  }

  @Override
  public void injectMembers(AuthAccountFragment instance) {
    // The screen's view model is fetched and set before the permission one.
    injectViewModel(instance, viewModelProvider.get());
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectViewModel(AuthAccountFragment instance,
      AuthAccountViewModel viewModel) {
    // This is a direct assignment, so both fields must stay visible in this package. Repeating the
    // call overwrites the field.
    instance.viewModel = viewModel;
  }

  public static void injectPermissionViewModel(AuthAccountFragment instance,
      PermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
