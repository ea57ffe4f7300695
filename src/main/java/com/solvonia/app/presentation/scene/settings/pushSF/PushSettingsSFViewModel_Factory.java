/*
 * Supplies PushSettingsSFViewModel instances for Dagger: get fetches a UserDataModel from the
 * stored provider and passes it to newInstance, which calls the constructor; create and
 * newInstance are static entry points to the same steps.
 */
package com.solvonia.app.presentation.scene.settings.pushSF;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushSettingsSFViewModel_Factory implements Factory<PushSettingsSFViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  public PushSettingsSFViewModel_Factory(Provider<UserDataModel> userDataModelProvider) {
    this.userDataModelProvider = userDataModelProvider;
  }

  @Override
  public PushSettingsSFViewModel get() {
    // A fresh view model is built on each call.
    return newInstance(userDataModelProvider.get());
  }

  public static PushSettingsSFViewModel_Factory create(
      Provider<UserDataModel> userDataModelProvider) {
    return new PushSettingsSFViewModel_Factory(userDataModelProvider);
  }

  public static PushSettingsSFViewModel newInstance(UserDataModel userDataModel) {
    return new PushSettingsSFViewModel(userDataModel);
  }
}
