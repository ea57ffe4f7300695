/*
 * Supplies LandingViewModel objects to Dagger. Every get call reads a UserDataModel from the
 * stored provider and passes it to the constructor through newInstance. create wraps a provider
 * into a factory, and newInstance builds a view model from a UserDataModel already in hand.
 */
package com.solvonia.app.presentation.scene.landing;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<UserDataModel> userDataModelProvider;

  public LandingViewModel_Factory(Provider<UserDataModel> userDataModelProvider) {
    this.userDataModelProvider = userDataModelProvider;
  }

  @Override
  public LandingViewModel get() {
    return newInstance(userDataModelProvider.get());
  }

  public static LandingViewModel_Factory create(Provider<UserDataModel> userDataModelProvider) {
    return new LandingViewModel_Factory(userDataModelProvider);
  }

  public static LandingViewModel newInstance(UserDataModel userDataModel) {
    return new LandingViewModel(userDataModel);
  }
}
