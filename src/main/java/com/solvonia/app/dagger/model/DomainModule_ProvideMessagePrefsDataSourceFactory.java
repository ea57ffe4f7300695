/*
 * Supplies a MessageDataModel.PrefsDataSource to the Dagger graph: get() takes a PrefsDataStore
 * from its provider, hands it to DomainModule.provideMessagePrefsDataSource and returns the result
 * once it is checked for null.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.repository.local.PrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMessagePrefsDataSourceFactory implements Factory<MessageDataModel.PrefsDataSource> {
  private final DomainModule module;

  private final Provider<PrefsDataStore> prefsDataStoreProvider;

  public DomainModule_ProvideMessagePrefsDataSourceFactory(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    this.module = module;
    this.prefsDataStoreProvider = prefsDataStoreProvider;
  }

  @Override
  public MessageDataModel.PrefsDataSource get() {
    // Delegating to the static method keeps one code path, so the null check applies to both ways
    // of getting this value.
    return provideMessagePrefsDataSource(module, prefsDataStoreProvider.get());
  }

  public static DomainModule_ProvideMessagePrefsDataSourceFactory create(DomainModule module,
      Provider<PrefsDataStore> prefsDataStoreProvider) {
    return new DomainModule_ProvideMessagePrefsDataSourceFactory(module, prefsDataStoreProvider);
  }

  public static MessageDataModel.PrefsDataSource provideMessagePrefsDataSource(DomainModule instance,
      PrefsDataStore prefsService) {
    // A null module result throws a NullPointerException here rather than reaching the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagePrefsDataSource(prefsService));
  }
}
