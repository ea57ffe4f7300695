/*
 * Supplies a CardDataModel.LocalDataSource to the Dagger graph by passing a DataStore, taken from
 * its provider, to DomainModule.provideCardLocalDataSource.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.CardDataModel;
import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCardLocalDataSourceFactory implements Factory<CardDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Construction only stores the module and provider, and no DataStore is resolved until get()
   * runs.
   */
  public DomainModule_ProvideCardLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CardDataModel.LocalDataSource get() {
    // get() delegates to the static provideCardLocalDataSource, so both paths share the same null
    // check.
    return provideCardLocalDataSource(module, dataStoreProvider.get());
  }

  public static DomainModule_ProvideCardLocalDataSourceFactory create(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvideCardLocalDataSourceFactory(module, dataStoreProvider);
  }

  public static CardDataModel.LocalDataSource provideCardLocalDataSource(DomainModule instance,
      DataStore dataStore) {
    // Null results from the module method are rejected with a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCardLocalDataSource(dataStore));
  }
}
