/*
 * Sets a theaters fragment's view model field from a provider of the profile theater view model,
 * through Dagger's MembersInjector contract. injectMembers resolves the provider once per call and
 * hands the result to the static setter, which other code can also call directly.
 */
package com.solvonia.app.presentation.scene.theaters;

import com.solvonia.app.presentation.scene.profile.theater.ProfileTheaterViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TheatersFragment_MembersInjector implements MembersInjector<TheatersFragment> {
  private final Provider<ProfileTheaterViewModel> viewModelProvider;

  public TheatersFragment_MembersInjector(Provider<ProfileTheaterViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<TheatersFragment> create(
      Provider<ProfileTheaterViewModel> viewModelProvider) {
    return new TheatersFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(TheatersFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Stores the value as given, null included, with no other checks.
   */
  public static void injectViewModel(TheatersFragment instance, ProfileTheaterViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
