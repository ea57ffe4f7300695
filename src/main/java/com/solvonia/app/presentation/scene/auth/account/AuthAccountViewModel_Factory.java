/*
 * Lets Dagger build an AuthAccountViewModel from an AuthDataModel and a TheatersDataModel, each
 * supplied by its own provider.
 */
package com.solvonia.app.presentation.scene.auth.account;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.TheatersDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAccountViewModel_Factory implements Factory<AuthAccountViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<TheatersDataModel> theatersDataModelProvider;

  public AuthAccountViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider) {
    this.dataModelProvider = dataModelProvider;
    this.theatersDataModelProvider = theatersDataModelProvider;
  }

  @Override
  public AuthAccountViewModel get() {
    // Both providers are asked on every call, the auth data model first, so each get gives a new
    // view model.
    return newInstance(dataModelProvider.get(), theatersDataModelProvider.get());
  }

  public static AuthAccountViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<TheatersDataModel> theatersDataModelProvider) {
    return new AuthAccountViewModel_Factory(dataModelProvider, theatersDataModelProvider);
  }

  /**
   * Argument order matches the constructor: auth data model, then theaters data model.
   */
  public static AuthAccountViewModel newInstance(AuthDataModel dataModel,
      TheatersDataModel theatersDataModel) {
    return new AuthAccountViewModel(dataModel, theatersDataModel);
  }
}
