/*
 * Creates AuthNameViewModel objects from an AuthDataModel and a TheatersDataModel. get() reads
 * both stored providers and forwards their values to newInstance, which calls the constructor with
 * the arguments in that same order. create only wraps the two providers into a new factory.
 */
package com.solvonia.app.presentation.scene.auth.name;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.TheatersDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthNameViewModel_Factory implements Factory<AuthNameViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<TheatersDataModel> theatersDataModelProvider;

  public AuthNameViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider) {
    this.dataModelProvider = dataModelProvider;
    this.theatersDataModelProvider = theatersDataModelProvider;
  }

  @Override
  public AuthNameViewModel get() {
    // The argument order must match the constructor parameters, with auth data first and theaters
    // data second.
    return newInstance(dataModelProvider.get(), theatersDataModelProvider.get());
  }

  public static AuthNameViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider) {
    return new AuthNameViewModel_Factory(dataModelProvider, theatersDataModelProvider);
  }

  public static AuthNameViewModel newInstance(AuthDataModel dataModel,
      TheatersDataModel theatersDataModel) {
    return new AuthNameViewModel(dataModel, theatersDataModel);
  }
}
