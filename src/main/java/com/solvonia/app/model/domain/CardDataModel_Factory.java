/*
 * Assembles CardDataModel objects from five dependencies: CardDataModel's auth, remote, local and
 * prefs data sources, plus a ResourcesProvider. The constructor and create() only store the five
 * providers, and resolution waits until get(). get() reads each provider once, left to right, and
 * passes the results to newInstance, so every get() yields a separate CardDataModel. newInstance
 * is the plain path for code that already has all five objects and needs no providers.
 */
package com.solvonia.app.model.domain;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardDataModel_Factory implements Factory<CardDataModel> {
  private final Provider<CardDataModel.AuthDataSource> authDataSourceProvider;

  private final Provider<CardDataModel.RemoteDataSource> remoteDataSourceProvider;

  private final Provider<CardDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<CardDataModel.PrefsDataSource> prefsDataSourceProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  public CardDataModel_Factory(Provider<CardDataModel.AuthDataSource> authDataSourceProvider,
      Provider<CardDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<CardDataModel.LocalDataSource> localDataSourceProvider, Provider<CardDataModel.PrefsDataSource> prefsDataSourceProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    this.authDataSourceProvider = authDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.prefsDataSourceProvider = prefsDataSourceProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CardDataModel get() {
    // The providers are read in auth, remote, local, prefs, resources order, which is the
    // parameter order newInstance and the CardDataModel constructor expect. Adding a dependency
    // means updating the fields, both constructors' parameter lists and this call together.
    return newInstance(authDataSourceProvider.get(), remoteDataSourceProvider.get(), localDataSourceProvider.get(), prefsDataSourceProvider.get(), resourcesProvider.get());
  }

  public static CardDataModel_Factory create(Provider<CardDataModel.AuthDataSource> authDataSourceProvider,
      Provider<CardDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<CardDataModel.LocalDataSource> localDataSourceProvider, Provider<CardDataModel.PrefsDataSource> prefsDataSourceProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new CardDataModel_Factory(authDataSourceProvider, remoteDataSourceProvider, localDataSourceProvider, prefsDataSourceProvider, resourcesProvider);
  }

  public static CardDataModel newInstance(CardDataModel.AuthDataSource authDataSource,
      CardDataModel.RemoteDataSource remoteDataSource, CardDataModel.LocalDataSource localDataSource,
      CardDataModel.PrefsDataSource prefsDataSource, ResourcesProvider resourcesProvider) {
    return new CardDataModel(authDataSource, remoteDataSource, localDataSource, prefsDataSource, resourcesProvider);
  }
}
