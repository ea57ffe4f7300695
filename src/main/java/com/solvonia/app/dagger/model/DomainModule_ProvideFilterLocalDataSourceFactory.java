/*
 * Supplies a FilterDataModel.LocalDataSource to the Dagger graph: get() takes a FilterService from
 * its provider and passes it to DomainModule.provideFilterLocalDataSource, returning the
 * null-checked result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.FilterDataModel;
import com.solvonia.app.model.repository.local.FilterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFilterLocalDataSourceFactory implements Factory<FilterDataModel.LocalDataSource> {
  private final DomainModule module;

  /**
   * Yields the FilterService that is passed to the module method on each get().
   */
  private final Provider<FilterService> filterDataStoreProvider;

  public DomainModule_ProvideFilterLocalDataSourceFactory(DomainModule module,
      Provider<FilterService> filterDataStoreProvider) {
    this.module = module;
    this.filterDataStoreProvider = filterDataStoreProvider;
  }

  @Override
  public FilterDataModel.LocalDataSource get() {
    // Each call repeats both the provider lookup and the module call, and this class stores no
    // result.
    return provideFilterLocalDataSource(module, filterDataStoreProvider.get());
  }

  public static DomainModule_ProvideFilterLocalDataSourceFactory create(DomainModule module,
      Provider<FilterService> filterDataStoreProvider) {
    return new DomainModule_ProvideFilterLocalDataSourceFactory(module, filterDataStoreProvider);
  }

  public static FilterDataModel.LocalDataSource provideFilterLocalDataSource(DomainModule instance,
      FilterService filterService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterLocalDataSource(filterService));
  }
}
