/*
 * Supplies ScreenshotsDataModel.LocalDataSource, an interface declared in the presentation
 * package, to Dagger from a DomainModule and a Provider of DataStore. create or the constructor
 * stores both. Each get() resolves a DataStore and passes it, with the module, to the static
 * provideScreenshotsDataModelLocalDataSource, which calls the module's method of that name and
 * rejects null.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.local.DataStore;
import com.solvonia.app.presentation.scene.moviedetails.screenshots.ScreenshotsDataModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a LocalDataSource.
 */
public final class DomainModule_ProvideScreenshotsDataModelLocalDataSourceFactory implements Factory<ScreenshotsDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<DataStore> dataStoreProvider;

  public DomainModule_ProvideScreenshotsDataModelLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ScreenshotsDataModel.LocalDataSource get() {
    // DataStore is resolved per call, so its own scoping decides sharing.
    return provideScreenshotsDataModelLocalDataSource(module, dataStoreProvider.get());
  }

  /**
   * Each call returns a separate factory over the same module and provider, and two such factories
   * share nothing else.
   */
  public static DomainModule_ProvideScreenshotsDataModelLocalDataSourceFactory create(
      DomainModule module, Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvideScreenshotsDataModelLocalDataSourceFactory(module, dataStoreProvider);
  }

  /**
   * Public, so a caller with a DataStore already in hand can skip the provider.
   */
  public static ScreenshotsDataModel.LocalDataSource provideScreenshotsDataModelLocalDataSource(
      DomainModule instance, DataStore dataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideScreenshotsDataModelLocalDataSource(dataStore));
  }
}
