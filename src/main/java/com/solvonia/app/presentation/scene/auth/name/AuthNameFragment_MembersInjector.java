/*
 * Assigns an AuthNameFragment's view model and user data model fields from two Dagger providers.
 * injectMembers reads each provider and delegates to one static setter per field, view model first
 * and then user data model. The static setters can also be used on their own when the values are
 * already at hand.
 */
package com.solvonia.app.presentation.scene.auth.name;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthNameFragment_MembersInjector implements MembersInjector<AuthNameFragment> {
  private final Provider<AuthNameViewModel> viewModelProvider;

  private final Provider<UserDataModel> mUserDataModelProvider;

  public AuthNameFragment_MembersInjector(Provider<AuthNameViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUserDataModelProvider = mUserDataModelProvider;
  }

  public static MembersInjector<AuthNameFragment> create(
      Provider<AuthNameViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    return new AuthNameFragment_MembersInjector(viewModelProvider, mUserDataModelProvider);
  }

  @Override
  public void injectMembers(AuthNameFragment instance) {
    // If this provider throws, the user data model is never requested and neither field is set.
    injectViewModel(instance, viewModelProvider.get());
    injectMUserDataModel(instance, mUserDataModelProvider.get());
  }

  public static void injectViewModel(AuthNameFragment instance, AuthNameViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMUserDataModel(AuthNameFragment instance,
      UserDataModel mUserDataModel) {
    instance.mUserDataModel = mUserDataModel;
  }
}
