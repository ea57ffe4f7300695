/*
 * Populates an AuthPasswordFragment's view model and user data model fields from Dagger providers.
 * injectMembers resolves each provider and delegates to one static setter per field, starting with
 * the view model. The setters can also be called directly with supplied values, which bypasses the
 * providers.
 */
package com.solvonia.app.presentation.scene.auth.password;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPasswordFragment_MembersInjector implements MembersInjector<AuthPasswordFragment> {
  private final Provider<AuthPasswordViewModel> viewModelProvider;

  /**
   * This provider is resolved once per injectMembers call, after the view model provider.
   */
  private final Provider<UserDataModel> mUserDataModelProvider;

  public AuthPasswordFragment_MembersInjector(Provider<AuthPasswordViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUserDataModelProvider = mUserDataModelProvider;
  }

  public static MembersInjector<AuthPasswordFragment> create(
      Provider<AuthPasswordViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    return new AuthPasswordFragment_MembersInjector(viewModelProvider, mUserDataModelProvider);
  }

  @Override
  public void injectMembers(AuthPasswordFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectMUserDataModel(instance, mUserDataModelProvider.get());
  }

  public static void injectViewModel(AuthPasswordFragment instance,
      AuthPasswordViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMUserDataModel(AuthPasswordFragment instance,
      UserDataModel mUserDataModel) {
    // Assigns the field directly, so the field must be visible within this package.
    instance.mUserDataModel = mUserDataModel;
  }
}
