/*
 * Injects a ProfileSecretWordViewModel into a ProfileSecretWordFragment's viewModel field. The
 * provider is kept from construction and read once per injectMembers call, and the value is
 * written through injectViewModel.
 */
package com.solvonia.app.presentation.scene.profile.secret_word;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSecretWordFragment_MembersInjector implements MembersInjector<ProfileSecretWordFragment> {
  private final Provider<ProfileSecretWordViewModel> viewModelProvider;

  public ProfileSecretWordFragment_MembersInjector(
      Provider<ProfileSecretWordViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileSecretWordFragment> create(
      Provider<ProfileSecretWordViewModel> viewModelProvider) {
    return new ProfileSecretWordFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileSecretWordFragment instance) {
    // If the provider throws, the fragment's field is left unchanged, since the assignment happens
    // only after the lookup.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Injects the viewModelProvider value into the viewModel property.
   */
  public static void injectViewModel(ProfileSecretWordFragment instance,
      ProfileSecretWordViewModel viewModelProvider) {
    instance.viewModel = viewModelProvider;
  }
}
