/*
 * Supplies a ProfilePhoneVerifyInputFragment with its ProfilePhoneVerifyInputViewModel through a
 * Provider kept from construction. Each injectMembers call resolves the provider and routes the
 * value through the static injectViewModel, which assigns the field.
 */
package com.solvonia.app.presentation.scene.profile.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePhoneVerifyInputFragment_MembersInjector implements MembersInjector<ProfilePhoneVerifyInputFragment> {
  private final Provider<ProfilePhoneVerifyInputViewModel> viewModelProvider;

  public ProfilePhoneVerifyInputFragment_MembersInjector(
      Provider<ProfilePhoneVerifyInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfilePhoneVerifyInputFragment> create(
      Provider<ProfilePhoneVerifyInputViewModel> viewModelProvider) {
    return new ProfilePhoneVerifyInputFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfilePhoneVerifyInputFragment instance) {
    // The value is fetched at injection time, not when the injector is created, so the provider
    // need not be able to supply a value until this point.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the viewModelProvider value into the viewModel property.
   */
  public static void injectViewModel(ProfilePhoneVerifyInputFragment instance,
      ProfilePhoneVerifyInputViewModel viewModelProvider) {
    instance.viewModel = viewModelProvider;
  }
}
