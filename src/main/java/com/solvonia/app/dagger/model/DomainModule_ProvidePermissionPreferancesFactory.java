/*
 * Makes a PermissionDataModel.PrefsDataSource by resolving a PrefsDataStore and passing it to
 * DomainModule.providePermissionPreferances. The names are spelled "Preferances" throughout and
 * must stay that way to match the module's method.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.PermissionDataModel;
import com.solvonia.app.model.repository.local.PrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a PrefsDataSource.
 */
public final class DomainModule_ProvidePermissionPreferancesFactory implements Factory<PermissionDataModel.PrefsDataSource> {
  private final DomainModule module;

  /**
   * Stored as a Provider; the PrefsDataStore is fetched only when get() runs.
   */
  private final Provider<PrefsDataStore> prefsDataStoreProvider;

  public DomainModule_ProvidePermissionPreferancesFactory(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    this.module = module;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
  }

  @Override
  public PermissionDataModel.PrefsDataSource get() {
    // PrefsDataStore is resolved per call, so its own scoping decides sharing.
    return providePermissionPreferances(module, prefsDataStoreProvider.get());
  }

  public static DomainModule_ProvidePermissionPreferancesFactory create(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    return new DomainModule_ProvidePermissionPreferancesFactory(module, prefsDataStoreProvider);
  }

  /**
   * Gives callers that already hold a PrefsDataStore the same checked result; the module receives
   * the store unchanged.
   */
  public static PermissionDataModel.PrefsDataSource providePermissionPreferances(
      DomainModule instance, PrefsDataStore prefsDataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionPreferances(prefsDataStore));
  }
}
