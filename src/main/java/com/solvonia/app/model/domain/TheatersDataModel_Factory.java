/*
 * Produces TheatersDataModel instances from TheatersDataModel's prefs, local and remote data
 * sources. The three providers are held as passed to the constructor or create(). get() resolves
 * each once and forwards them to newInstance, which constructs a new model per call. newInstance
 * alone handles callers that already have the sources.
 */
package com.solvonia.app.model.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheatersDataModel_Factory implements Factory<TheatersDataModel> {
  private final Provider<TheatersDataModel.PrefsDataSource> prefsDataSourceProvider;

  private final Provider<TheatersDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<TheatersDataModel.RemoteDataSource> remoteDataSourceProvider;

  public TheatersDataModel_Factory(Provider<TheatersDataModel.PrefsDataSource> prefsDataSourceProvider,
      Provider<TheatersDataModel.LocalDataSource> localDataSourceProvider,
      Provider<TheatersDataModel.RemoteDataSource> remoteDataSourceProvider) {
    this.prefsDataSourceProvider = prefsDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public TheatersDataModel get() {
    // Prefs comes first here, ahead of local and remote. The argument order follows this class's
    // constructor, not the local-first order used by AuthDataModel_Factory and
    // MessageDataModel_Factory.
    return newInstance(prefsDataSourceProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static TheatersDataModel_Factory create(
      Provider<TheatersDataModel.PrefsDataSource> prefsDataSourceProvider,
      Provider<TheatersDataModel.LocalDataSource> localDataSourceProvider,
      Provider<TheatersDataModel.RemoteDataSource> remoteDataSourceProvider) {
    return new TheatersDataModel_Factory(prefsDataSourceProvider, localDataSourceProvider, remoteDataSourceProvider);
  }

  public static TheatersDataModel newInstance(TheatersDataModel.PrefsDataSource prefsDataSource,
      TheatersDataModel.LocalDataSource localDataSource, TheatersDataModel.RemoteDataSource remoteDataSource) {
    return new TheatersDataModel(prefsDataSource, localDataSource, remoteDataSource);
  }
}
