/*
 * Sets the viewModel field of a ProfilePhoneVerifyFragment from a stored Provider of
 * ProfilePhoneVerifyViewModel. injectMembers reads the provider once per call and passes the
 * result to injectViewModel, which writes the field directly.
 */
package com.solvonia.app.presentation.scene.profile.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePhoneVerifyFragment_MembersInjector implements MembersInjector<ProfilePhoneVerifyFragment> {
  private final Provider<ProfilePhoneVerifyViewModel> viewModelProvider;

  public ProfilePhoneVerifyFragment_MembersInjector(
      Provider<ProfilePhoneVerifyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfilePhoneVerifyFragment> create(
      Provider<ProfilePhoneVerifyViewModel> viewModelProvider) {
    return new ProfilePhoneVerifyFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfilePhoneVerifyFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the viewModelProvider value into the viewModel property.
   */
  public static void injectViewModel(ProfilePhoneVerifyFragment instance,
      ProfilePhoneVerifyViewModel viewModelProvider) {
    // This is a direct field write, so the fragment's viewModel field must be visible within this
    // package; a later call replaces the earlier value.
    instance.viewModel = viewModelProvider;
  }
}
