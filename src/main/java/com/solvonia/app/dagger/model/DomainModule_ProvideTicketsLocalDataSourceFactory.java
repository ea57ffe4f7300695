/*
 * Supplies TicketsDataModel.LocalDataSource to Dagger from a DomainModule and a Provider of
 * DataStore. Every get() resolves a DataStore and passes it, with the module, to the static
 * provideTicketsLocalDataSource. That method delegates to the module's method of the same name and
 * rejects a null result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a LocalDataSource.
 */
public final class DomainModule_ProvideTicketsLocalDataSourceFactory implements Factory<TicketsDataModel.LocalDataSource> {
  /**
   * Used on every get(), so any state the module keeps is shared by every data source this factory
   * returns.
   */
  private final DomainModule module;

  private final Provider<DataStore> dataStoreProvider;

  public DomainModule_ProvideTicketsLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TicketsDataModel.LocalDataSource get() {
    // DataStore is resolved per call, so its own scoping decides sharing.
    return provideTicketsLocalDataSource(module, dataStoreProvider.get());
  }

  /**
   * Only a shortcut for the constructor; each call gives a new factory.
   */
  public static DomainModule_ProvideTicketsLocalDataSourceFactory create(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvideTicketsLocalDataSourceFactory(module, dataStoreProvider);
  }

  public static TicketsDataModel.LocalDataSource provideTicketsLocalDataSource(
      DomainModule instance, DataStore dataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketsLocalDataSource(dataStore));
  }
}
