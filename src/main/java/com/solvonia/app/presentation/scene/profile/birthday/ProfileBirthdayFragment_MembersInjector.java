/*
 * Sets the view model field of a ProfileBirthdayFragment. The value comes from a stored provider,
 * which is queried once per injectMembers call and assigned through the static injectViewModel
 * helper.
 */
package com.solvonia.app.presentation.scene.profile.birthday;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileBirthdayFragment_MembersInjector implements MembersInjector<ProfileBirthdayFragment> {
  private final Provider<ProfileBirthdayViewModel> viewModelProvider;

  public ProfileBirthdayFragment_MembersInjector(
      Provider<ProfileBirthdayViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProfileBirthdayFragment> create(
      Provider<ProfileBirthdayViewModel> viewModelProvider) {
    return new ProfileBirthdayFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ProfileBirthdayFragment instance) {
    // Every injection asks the provider again, so reuse of one view model depends on the
    // provider's scope.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ProfileBirthdayFragment instance,
      ProfileBirthdayViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
