/*
 * Fills a ProfilePhoneFragment's viewModel field with a ProfilePhoneViewModel taken from a Dagger
 * Provider. The constructor or create stores the provider. injectMembers then fetches one value
 * per call and passes it to the static injectViewModel, which assigns it directly.
 */
package com.solvonia.app.presentation.scene.profile.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePhoneFragment_MembersInjector implements MembersInjector<ProfilePhoneFragment> {
  private final Provider<ProfilePhoneViewModel> viewModelProvider;

  public ProfilePhoneFragment_MembersInjector(Provider<ProfilePhoneViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfilePhoneFragment> create(
      Provider<ProfilePhoneViewModel> viewModelProvider) {
    return new ProfilePhoneFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfilePhoneFragment instance) {
    // Each call does one provider lookup; whether repeated calls share a view model depends on how
    // the provider is bound.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the viewModelProvider value into the viewModel property.
   */
  public static void injectViewModel(ProfilePhoneFragment instance, ProfilePhoneViewModel viewModelProvider) {
    instance.viewModel = viewModelProvider;
  }
}
