/*
 * Creates FeedDataModel objects from five dependencies: its own local and remote data sources, an
 * AuthDataModel.LocalDataSource, a FeedDataModel.PrefsDataStore and a ResourcesProvider. Providers
 * are captured at construction and queried only in get(). get() calls each one once and forwards
 * the values to newInstance, which builds a fresh FeedDataModel per call. create() is an
 * alternative to the constructor, and newInstance on its own suits callers with ready-made
 * dependencies.
 */
package com.solvonia.app.model.domain;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataModel_Factory implements Factory<FeedDataModel> {
  private final Provider<FeedDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<FeedDataModel.RemoteDataSource> remoteDataSourceProvider;

  /**
   * The auth slot takes AuthDataModel.LocalDataSource, the same interface that
   * AuthDataModel_Factory and MovieDataModel_Factory ask for, rather than a type nested in
   * FeedDataModel.
   */
  private final Provider<AuthDataModel.LocalDataSource> authDataSourceProvider;

  private final Provider<FeedDataModel.PrefsDataStore> prefsDataStoreProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public FeedDataModel_Factory(Provider<FeedDataModel.LocalDataSource> localDataSourceProvider,
      Provider<FeedDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<AuthDataModel.LocalDataSource> authDataSourceProvider,
      Provider<FeedDataModel.PrefsDataStore> prefsDataStoreProvider, Provider<ResourcesProvider> resourcesProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.authDataSourceProvider = authDataSourceProvider;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FeedDataModel get() {
    // The five provider reads happen in declaration order. The results go to newInstance by
    // position as local, remote, auth, prefs store, resources.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), authDataSourceProvider.get(), prefsDataStoreProvider.get(), resourcesProvider.get());
  }

  public static FeedDataModel_Factory create(Provider<FeedDataModel.LocalDataSource> localDataSourceProvider,
      Provider<FeedDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<AuthDataModel.LocalDataSource> authDataSourceProvider,
      Provider<FeedDataModel.PrefsDataStore> prefsDataStoreProvider, Provider<ResourcesProvider> resourcesProvider) {
    return new FeedDataModel_Factory(localDataSourceProvider, remoteDataSourceProvider, authDataSourceProvider, prefsDataStoreProvider, resourcesProvider);
  }

  public static FeedDataModel newInstance(FeedDataModel.LocalDataSource localDataSource,
      FeedDataModel.RemoteDataSource remoteDataSource, AuthDataModel.LocalDataSource authDataSource,
      FeedDataModel.PrefsDataStore prefsDataStore, ResourcesProvider resourcesProvider) {
    return new FeedDataModel(localDataSource, remoteDataSource, authDataSource, prefsDataStore, resourcesProvider);
  }
}
