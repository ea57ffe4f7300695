/*
 * Supplies a CardDataModel.PrefsDataSource to the Dagger graph: get() takes a PrefsDataStore from
 * its provider, passes it to DomainModule.provideCardPrefsDataSource and returns the null-checked
 * result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.CardDataModel;
import com.solvonia.app.model.repository.local.PrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCardPrefsDataSourceFactory implements Factory<CardDataModel.PrefsDataSource> {
  private final DomainModule module;

  private final Provider<PrefsDataStore> prefsDataStoreProvider;

  public DomainModule_ProvideCardPrefsDataSourceFactory(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    this.module = module;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
  }

  @Override
  public CardDataModel.PrefsDataSource get() {
    // Routing through the static method means the null check in provideCardPrefsDataSource applies
    // to this path as well.
    return provideCardPrefsDataSource(module, prefsDataStoreProvider.get());
  }

  public static DomainModule_ProvideCardPrefsDataSourceFactory create(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    // create does no resolution; it only wraps the two arguments in a new factory.
    return new DomainModule_ProvideCardPrefsDataSourceFactory(module, prefsDataStoreProvider);
  }

  public static CardDataModel.PrefsDataSource provideCardPrefsDataSource(DomainModule instance,
      PrefsDataStore prefsDataStore) {
    // A null from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCardPrefsDataSource(prefsDataStore));
  }
}
