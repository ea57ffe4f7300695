/*
 * Supplies a PrefsDataStore to the Dagger graph: get() pulls a Context from its provider, hands it
 * to DataModule.providePrefsDataStore and returns the result after a null check.
 */
package com.solvonia.app.dagger.model;

import android.content.Context;

import com.solvonia.app.model.repository.local.PrefsDataStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidePrefsDataStoreFactory implements Factory<PrefsDataStore> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvidePrefsDataStoreFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrefsDataStore get() {
    // Nothing is cached here, so each call fetches a Context from the provider and runs the module
    // method again.
    return providePrefsDataStore(module, contextProvider.get());
  }

  public static DataModule_ProvidePrefsDataStoreFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvidePrefsDataStoreFactory(module, contextProvider);
  }

  public static PrefsDataStore providePrefsDataStore(DataModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrefsDataStore(context));
  }
}
