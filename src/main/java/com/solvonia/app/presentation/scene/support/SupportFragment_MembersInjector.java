/*
 * Fills a support fragment's permission view model field through Dagger's MembersInjector
 * contract. The injector keeps only the provider, and each injectMembers call resolves it once and
 * passes the result to the static setter.
 */
package com.solvonia.app.presentation.scene.support;

import com.solvonia.app.presentation.helper.PermissionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<PermissionViewModel> permissionViewModelProvider;

  public SupportFragment_MembersInjector(Provider<PermissionViewModel> permissionViewModelProvider) {
    this.permissionViewModelProvider = permissionViewModelProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<PermissionViewModel> permissionViewModelProvider) {
    return new SupportFragment_MembersInjector(permissionViewModelProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // The provider is called again on every injection, so the fragment gets whatever that binding
    // supplies at that moment.
    injectPermissionViewModel(instance, permissionViewModelProvider.get());
  }

  public static void injectPermissionViewModel(SupportFragment instance,
      PermissionViewModel permissionViewModel) {
    instance.permissionViewModel = permissionViewModel;
  }
}
