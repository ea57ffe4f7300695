/*
 * Returns a new FilterDataModel on each get(), built from the value the stored
 * FilterDataModel.LocalDataSource provider yields at that call. create() builds this factory from
 * a provider, and newInstance constructs the model directly from a data source.
 */
package com.solvonia.app.model.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterDataModel_Factory implements Factory<FilterDataModel> {
  private final Provider<FilterDataModel.LocalDataSource> localDataSourceProvider;

  public FilterDataModel_Factory(Provider<FilterDataModel.LocalDataSource> localDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public FilterDataModel get() {
    return newInstance(localDataSourceProvider.get());
  }

  public static FilterDataModel_Factory create(Provider<FilterDataModel.LocalDataSource> localDataSourceProvider) {
    return new FilterDataModel_Factory(localDataSourceProvider);
  }

  public static FilterDataModel newInstance(FilterDataModel.LocalDataSource localDataSource) {
    return new FilterDataModel(localDataSource);
  }
}
