/*
 * Supplies an AuthDataModel.PrefsDataSource to the Dagger graph: get() obtains a PrefsDataStore
 * from its provider and passes it to DomainModule.provideAuthPrefsDataSource, and the result is
 * checked for null before it is returned.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.PrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthPrefsDataSourceFactory implements Factory<AuthDataModel.PrefsDataSource> {
  private final DomainModule module;

  private final Provider<PrefsDataStore> prefsDataStoreProvider;

  public DomainModule_ProvideAuthPrefsDataSourceFactory(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    this.module = module;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
  }

  @Override
  public AuthDataModel.PrefsDataSource get() {
    // No instance is held here, so whether repeated calls share one object depends on the provider
    // and the module method.
    return provideAuthPrefsDataSource(module, prefsDataStoreProvider.get());
  }

  public static DomainModule_ProvideAuthPrefsDataSourceFactory create(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    return new DomainModule_ProvideAuthPrefsDataSourceFactory(module, prefsDataStoreProvider);
  }

  /**
   * Being static, it can be called with an already-resolved PrefsDataStore and no factory
   * instance.
   */
  public static AuthDataModel.PrefsDataSource provideAuthPrefsDataSource(DomainModule instance,
      PrefsDataStore prefsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPrefsDataSource(prefsService));
  }
}
