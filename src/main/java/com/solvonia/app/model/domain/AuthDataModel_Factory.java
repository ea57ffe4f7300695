/*
 * Supplies AuthDataModel instances for injection from three stored providers of local, remote and
 * prefs data sources, which are read only when get() runs. Each get() passes their current values
 * to newInstance, which constructs a new AuthDataModel. create() and the public constructor yield
 * the same factory, while newInstance serves callers that already hold the three sources.
 */
package com.solvonia.app.model.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthDataModel_Factory implements Factory<AuthDataModel> {
  private final Provider<AuthDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<AuthDataModel.RemoteDataSource> remoteDataSourceProvider;

  private final Provider<AuthDataModel.PrefsDataSource> prefsDataSourceProvider;

  public AuthDataModel_Factory(Provider<AuthDataModel.LocalDataSource> localDataSourceProvider,
      Provider<AuthDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<AuthDataModel.PrefsDataSource> prefsDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.prefsDataSourceProvider = prefsDataSourceProvider;
  }

  @Override
  public AuthDataModel get() {
    // Java evaluates arguments left to right, so the providers are queried in local, remote, prefs
    // order, which matches the constructor's parameter order.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), prefsDataSourceProvider.get());
  }

  public static AuthDataModel_Factory create(
      Provider<AuthDataModel.LocalDataSource> localDataSourceProvider,
      Provider<AuthDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<AuthDataModel.PrefsDataSource> prefsDataSourceProvider) {
    return new AuthDataModel_Factory(localDataSourceProvider, remoteDataSourceProvider, prefsDataSourceProvider);
  }

  public static AuthDataModel newInstance(AuthDataModel.LocalDataSource localDataSource,
      AuthDataModel.RemoteDataSource remoteDataSource, AuthDataModel.PrefsDataSource prefsDataSource) {
    return new AuthDataModel(localDataSource, remoteDataSource, prefsDataSource);
  }
}
