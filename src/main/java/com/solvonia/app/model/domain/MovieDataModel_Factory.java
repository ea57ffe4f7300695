/*
 * Creates MovieDataModel objects from four dependencies: a ResourcesProvider, MovieDataModel's
 * local data source, AuthDataModel's local data source and MovieDataModel's remote data source.
 * The four providers are stored untouched until get(). get() reads each once and passes the values
 * to newInstance, which constructs a fresh MovieDataModel per call. create() mirrors the
 * constructor, and newInstance serves callers whose dependencies are already built.
 */
package com.solvonia.app.model.domain;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieDataModel_Factory implements Factory<MovieDataModel> {
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<MovieDataModel.LocalDataSource> localDataSourceProvider;

  /**
   * Shares the AuthDataModel.LocalDataSource type with FeedDataModel_Factory and
   * AuthDataModel_Factory, so all three take the same kind of auth source.
   */
  private final Provider<AuthDataModel.LocalDataSource> authDataSourceProvider;

  private final Provider<MovieDataModel.RemoteDataSource> remoteDataSourceProvider;

  public MovieDataModel_Factory(Provider<ResourcesProvider> resourcesProvider,
      Provider<MovieDataModel.LocalDataSource> localDataSourceProvider,
      Provider<AuthDataModel.LocalDataSource> authDataSourceProvider,
      Provider<MovieDataModel.RemoteDataSource> remoteDataSourceProvider) {
    this.resourcesProvider = resourcesProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public MovieDataModel get() {
    // ResourcesProvider leads the argument list here, matching the MovieDataModel constructor,
    // unlike the factories in this package that take it last.
    return newInstance(resourcesProvider.get(), localDataSourceProvider.get(), authDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static MovieDataModel_Factory create(Provider<ResourcesProvider> resourcesProvider,
      Provider<MovieDataModel.LocalDataSource> localDataSourceProvider,
      Provider<AuthDataModel.LocalDataSource> authDataSourceProvider,
      Provider<MovieDataModel.RemoteDataSource> remoteDataSourceProvider) {
    return new MovieDataModel_Factory(resourcesProvider, localDataSourceProvider, authDataSourceProvider, remoteDataSourceProvider);
  }

  public static MovieDataModel newInstance(ResourcesProvider resourcesProvider,
      MovieDataModel.LocalDataSource localDataSource, AuthDataModel.LocalDataSource authDataSource,
      MovieDataModel.RemoteDataSource remoteDataSource) {
    return new MovieDataModel(resourcesProvider, localDataSource, authDataSource, remoteDataSource);
  }
}
