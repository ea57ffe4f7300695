/*
 * Supplies UserDataModel.LocalDataSource to Dagger from a DomainModule and a Provider of
 * DataStore. get() resolves a DataStore and passes it, with the module, to the static
 * provideUserLocalDataSource, which calls the module's provideUserLocalDataSource and rejects
 * null. create and the constructor are interchangeable, and neither builds a data source.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a LocalDataSource.
 */
public final class DomainModule_ProvideUserLocalDataSourceFactory implements Factory<UserDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * A null module or provider is accepted here and only fails, as a NullPointerException, once
   * get() runs.
   */
  public DomainModule_ProvideUserLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UserDataModel.LocalDataSource get() {
    // DataStore is resolved per call, so its own scoping decides sharing.
    return provideUserLocalDataSource(module, dataStoreProvider.get());
  }

  public static DomainModule_ProvideUserLocalDataSourceFactory create(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvideUserLocalDataSourceFactory(module, dataStoreProvider);
  }

  public static UserDataModel.LocalDataSource provideUserLocalDataSource(DomainModule instance,
      DataStore dataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserLocalDataSource(dataStore));
  }
}
