/*
 * Supplies a FeedDataModel.PrefsDataStore to the Dagger graph: a PrefsDataStore from the provider
 * is handed to DomainModule.provideFeedPrefsDataSource and the result is null-checked.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.repository.local.PrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The bound type is FeedDataModel.PrefsDataStore, which is distinct from the repository
 * PrefsDataStore this factory takes as input.
 */
public final class DomainModule_ProvideFeedPrefsDataSourceFactory implements Factory<FeedDataModel.PrefsDataStore> {
  private final DomainModule module;

  private final Provider<PrefsDataStore> prefsDataStoreProvider;

  public DomainModule_ProvideFeedPrefsDataSourceFactory(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    this.module = module;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
  }

  @Override
  public FeedDataModel.PrefsDataStore get() {
    // Each get() asks the provider again before calling the module method.
    return provideFeedPrefsDataSource(module, prefsDataStoreProvider.get());
  }

  public static DomainModule_ProvideFeedPrefsDataSourceFactory create(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    return new DomainModule_ProvideFeedPrefsDataSourceFactory(module, prefsDataStoreProvider);
  }

  public static FeedDataModel.PrefsDataStore provideFeedPrefsDataSource(DomainModule instance,
      PrefsDataStore prefsDataStore) {
    // A null module result raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedPrefsDataSource(prefsDataStore));
  }
}
