/*
 * Supplies TheatersDataModel.PrefsDataSource to Dagger from a DomainModule and a Provider of
 * PrefsDataStore. Each get() resolves a PrefsDataStore and passes it, with the module, to the
 * static provideTheaterPrefsDataSource. That method calls the module's method of that name and
 * refuses a null result. The factory holds only these two references, set once in the constructor
 * and never changed.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.repository.local.PrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a PrefsDataSource.
 */
public final class DomainModule_ProvideTheaterPrefsDataSourceFactory implements Factory<TheatersDataModel.PrefsDataSource> {
  private final DomainModule module;

  private final Provider<PrefsDataStore> prefsDataStoreProvider;

  /**
   * No argument is checked, so a null module or provider fails on the first get() rather than
   * here.
   */
  public DomainModule_ProvideTheaterPrefsDataSourceFactory(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    this.module = module;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
  }

  @Override
  public TheatersDataModel.PrefsDataSource get() {
    // PrefsDataStore is resolved per call, so its own scoping decides sharing.
    return provideTheaterPrefsDataSource(module, prefsDataStoreProvider.get());
  }

  public static DomainModule_ProvideTheaterPrefsDataSourceFactory create(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    return new DomainModule_ProvideTheaterPrefsDataSourceFactory(module, prefsDataStoreProvider);
  }

  public static TheatersDataModel.PrefsDataSource provideTheaterPrefsDataSource(
      DomainModule instance, PrefsDataStore prefsDataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTheaterPrefsDataSource(prefsDataStore));
  }
}
