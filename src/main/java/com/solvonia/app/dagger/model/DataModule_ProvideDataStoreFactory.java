/*
 * Makes a DataStore by resolving a Context and passing it to DataModule.provideDataStore. The
 * static method carries the non-null check, and get() simply supplies the Context.
 */
package com.solvonia.app.dagger.model;

import android.content.Context;

import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing here caches: each get() asks the module for a new DataStore.
 */
public final class DataModule_ProvideDataStoreFactory implements Factory<DataStore> {
  private final DataModule module;

  /**
   * Held as a Provider, so which Context each DataStore receives depends on that provider at call
   * time.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideDataStoreFactory(DataModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore get() {
    // The Context is resolved from its provider at each call, not when the factory is built.
    return provideDataStore(module, contextProvider.get());
  }

  public static DataModule_ProvideDataStoreFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideDataStoreFactory(module, contextProvider);
  }

  /**
   * Shared by get() and direct callers; the movie local data source factory takes its DataStore
   * through a provider that may lead here.
   */
  public static DataStore provideDataStore(DataModule instance, Context context) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(context));
  }
}
