/*
 * Supplies a new PermissionDataModel on every get(), constructed from whatever the stored
 * PermissionDataModel.PrefsDataSource provider returns at that call. create() wraps a provider
 * into this factory, and newInstance builds the model from a prefs source the caller already has.
 */
package com.solvonia.app.model.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionDataModel_Factory implements Factory<PermissionDataModel> {
  private final Provider<PermissionDataModel.PrefsDataSource> prefsDataSourceProvider;

  public PermissionDataModel_Factory(Provider<PermissionDataModel.PrefsDataSource> prefsDataSourceProvider) {
    this.prefsDataSourceProvider = prefsDataSourceProvider;
  }

  @Override
  public PermissionDataModel get() {
    return newInstance(prefsDataSourceProvider.get());
  }

  public static PermissionDataModel_Factory create(
      Provider<PermissionDataModel.PrefsDataSource> prefsDataSourceProvider) {
    return new PermissionDataModel_Factory(prefsDataSourceProvider);
  }

  public static PermissionDataModel newInstance(PermissionDataModel.PrefsDataSource prefsDataSource) {
    return new PermissionDataModel(prefsDataSource);
  }
}
