/*
 * Sets two fields on an AuthEmailFragment, the view model and a UserDataModel, each from its own
 * provider. injectMembers first gets and injects the view model, then gets and injects the user
 * data model. Each of the two static inject methods can also be called on its own.
 */
package com.solvonia.app.presentation.scene.auth.email;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthEmailFragment_MembersInjector implements MembersInjector<AuthEmailFragment> {
  private final Provider<AuthEmailViewModel> viewModelProvider;

  private final Provider<UserDataModel> mUserDataModelProvider;

  public AuthEmailFragment_MembersInjector(Provider<AuthEmailViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mUserDataModelProvider = mUserDataModelProvider;
  }

  public static MembersInjector<AuthEmailFragment> create(
      Provider<AuthEmailViewModel> viewModelProvider,
      Provider<UserDataModel> mUserDataModelProvider) {
    return new AuthEmailFragment_MembersInjector(viewModelProvider, mUserDataModelProvider);
  }

  @Override
  public void injectMembers(AuthEmailFragment instance) {
    // If the view-model provider throws, the user data model field stays unset because the second
    // step never runs.
    injectViewModel(instance, viewModelProvider.get());
    injectMUserDataModel(instance, mUserDataModelProvider.get());
  }

  public static void injectViewModel(AuthEmailFragment instance, AuthEmailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMUserDataModel(AuthEmailFragment instance,
      UserDataModel mUserDataModel) {
    instance.mUserDataModel = mUserDataModel;
  }
}
