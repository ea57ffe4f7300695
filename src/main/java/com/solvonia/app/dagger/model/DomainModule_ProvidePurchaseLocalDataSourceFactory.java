/*
 * Supplies PurchaseDataModel.LocalDataSource to Dagger from a DomainModule and a Provider of
 * DataStore. create or the constructor stores both. Each get() pulls a DataStore and hands it,
 * with the module, to the static providePurchaseLocalDataSource. That method calls the module's
 * method of the same name and rejects a null result. Because it is public and static, it also
 * serves callers that already hold a DataStore.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.DataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a LocalDataSource.
 */
public final class DomainModule_ProvidePurchaseLocalDataSourceFactory implements Factory<PurchaseDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<DataStore> dataStoreProvider;

  /**
   * Nothing is checked here, so a null module or provider shows up only as a NullPointerException
   * on the first get().
   */
  public DomainModule_ProvidePurchaseLocalDataSourceFactory(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public PurchaseDataModel.LocalDataSource get() {
    // DataStore is resolved per call, so its own scoping decides sharing.
    return providePurchaseLocalDataSource(module, dataStoreProvider.get());
  }

  public static DomainModule_ProvidePurchaseLocalDataSourceFactory create(DomainModule module,
      Provider<DataStore> dataStoreProvider) {
    return new DomainModule_ProvidePurchaseLocalDataSourceFactory(module, dataStoreProvider);
  }

  public static PurchaseDataModel.LocalDataSource providePurchaseLocalDataSource(
      DomainModule instance, DataStore dataStore) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseLocalDataSource(dataStore));
  }
}
