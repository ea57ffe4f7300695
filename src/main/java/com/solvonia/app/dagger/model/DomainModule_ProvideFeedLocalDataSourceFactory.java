/*
 * Supplies a FeedDataModel.LocalDataSource to the Dagger graph, made by
 * DomainModule.provideFeedLocalDataSource from a DataStore that get() fetches from its provider.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFeedLocalDataSourceFactory implements Factory<FeedDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<DataStore> dataStoreProvider;

  public DomainModule_ProvideFeedLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public FeedDataModel.LocalDataSource get() {
    // No caching happens here, so each request repeats the provider lookup and the module call.
    return provideFeedLocalDataSource(module, dataStoreProvider.get());
  }

  public static DomainModule_ProvideFeedLocalDataSourceFactory create(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvideFeedLocalDataSourceFactory(module, dataStoreProvider);
  }

  public static FeedDataModel.LocalDataSource provideFeedLocalDataSource(DomainModule instance,
      DataStore dataStore) {
    // Throws a NullPointerException if the module method returns null instead of passing the null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedLocalDataSource(dataStore));
  }
}
