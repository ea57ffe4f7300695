/*
 * Makes a MovieDataModel.LocalDataSource by resolving a DataStore and passing it to
 * DomainModule.provideMovieLocalDataSource. This factory depends only on that one store, and the
 * static method applies the non-null check.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.MovieDataModel;
import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a LocalDataSource.
 */
public final class DomainModule_ProvideMovieLocalDataSourceFactory implements Factory<MovieDataModel.LocalDataSource> {
  private final DomainModule module;

  /**
   * Held as a Provider, so the DataStore is fetched anew on each get() and is not captured when
   * the factory is built.
   */
  private final Provider<DataStore> dataStoreProvider;

  public DomainModule_ProvideMovieLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public MovieDataModel.LocalDataSource get() {
    // DataStore is resolved per call, so its own scoping decides sharing.
    return provideMovieLocalDataSource(module, dataStoreProvider.get());
  }

  public static DomainModule_ProvideMovieLocalDataSourceFactory create(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvideMovieLocalDataSourceFactory(module, dataStoreProvider);
  }

  /**
   * Any caller that already holds a DataStore can use this directly and still have a null from the
   * module rejected.
   */
  public static MovieDataModel.LocalDataSource provideMovieLocalDataSource(DomainModule instance,
      DataStore dataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMovieLocalDataSource(dataStore));
  }
}
