/*
 * Supplies TheatersDataModel.LocalDataSource to Dagger from a DomainModule and a Provider of
 * DataStore. get() pulls a DataStore and hands it, with the module, to the static
 * provideTheaterLocalDataSource. That method asks the module's provideTheaterLocalDataSource for
 * the result and throws if it is null. create and the constructor do the same thing and check
 * neither argument.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a LocalDataSource.
 */
public final class DomainModule_ProvideTheaterLocalDataSourceFactory implements Factory<TheatersDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<DataStore> dataStoreProvider;

  public DomainModule_ProvideTheaterLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Two calls return the same object only if the module's method hands one back each time.
   */
  @Override
  public TheatersDataModel.LocalDataSource get() {
    // DataStore is resolved per call, so its own scoping decides sharing.
    return provideTheaterLocalDataSource(module, dataStoreProvider.get());
  }

  public static DomainModule_ProvideTheaterLocalDataSourceFactory create(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvideTheaterLocalDataSourceFactory(module, dataStoreProvider);
  }

  public static TheatersDataModel.LocalDataSource provideTheaterLocalDataSource(
      DomainModule instance, DataStore dataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTheaterLocalDataSource(dataStore));
  }
}
