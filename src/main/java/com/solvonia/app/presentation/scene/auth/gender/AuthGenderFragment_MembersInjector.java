/*
 * Fills the two injectable fields of an AuthGenderFragment from Dagger providers. injectMembers
 * takes a value from each provider in turn, view model first and then user data model, and hands
 * each one to a static setter. The static setters can also assign a field directly, without going
 * through the providers.
 */
package com.solvonia.app.presentation.scene.auth.gender;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthGenderFragment_MembersInjector implements MembersInjector<AuthGenderFragment> {
  private final Provider<AuthGenderViewModel> viewModelProvider;

  private final Provider<UserDataModel> mUserDataModelProvider;

  public AuthGenderFragment_MembersInjector(Provider<AuthGenderViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUserDataModelProvider = mUserDataModelProvider;
  }

  public static MembersInjector<AuthGenderFragment> create(
      Provider<AuthGenderViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    return new AuthGenderFragment_MembersInjector(viewModelProvider, mUserDataModelProvider);
  }

  @Override
  public void injectMembers(AuthGenderFragment instance) {
    // If this provider throws, the user data model provider is never queried and neither field is
    // written.
    injectViewModel(instance, viewModelProvider.get());
    injectMUserDataModel(instance, mUserDataModelProvider.get());
  }

  public static void injectViewModel(AuthGenderFragment instance, AuthGenderViewModel viewModel) {
    // Writes the field directly, so the fragment's field must not be private for this same-package
    // assignment to compile.
    instance.viewModel = viewModel;
  }

  public static void injectMUserDataModel(AuthGenderFragment instance,
      UserDataModel mUserDataModel) {
    instance.mUserDataModel = mUserDataModel;
  }
}
