/*
 * Injects ProfileNameFragment's viewModel field. injectMembers resolves the stored provider once
 * per call and passes the result to the static injectViewModel, which assigns it.
 */
package com.solvonia.app.presentation.scene.profile.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileNameFragment_MembersInjector implements MembersInjector<ProfileNameFragment> {
  private final Provider<ProfileNameViewModel> viewModelProvider;

  public ProfileNameFragment_MembersInjector(Provider<ProfileNameViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileNameFragment> create(
      Provider<ProfileNameViewModel> viewModelProvider) {
    return new ProfileNameFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileNameFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProfileNameFragment instance, ProfileNameViewModel viewModel) {
    // Calling injectMembers again overwrites the field with whatever the provider returns next.
    instance.viewModel = viewModel;
  }
}
