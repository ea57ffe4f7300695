/*
 * Sets a fragment's viewModel field from a Provider. injectMembers asks the provider for one view
 * model on each call and passes it to the static injectViewModel, which only assigns the field.
 */
package com.solvonia.app.presentation.scene.profile.email;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileEmailInputFragment_MembersInjector implements MembersInjector<ProfileEmailInputFragment> {
  private final Provider<ProfileEmailViewModel> viewModelProvider;

  public ProfileEmailInputFragment_MembersInjector(Provider<ProfileEmailViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileEmailInputFragment> create(
      Provider<ProfileEmailViewModel> viewModelProvider) {
    return new ProfileEmailInputFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileEmailInputFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProfileEmailInputFragment instance,
      ProfileEmailViewModel viewModel) {
    // This is a plain field write with no null check, so a null from the caller is stored as is.
    instance.viewModel = viewModel;
  }
}
