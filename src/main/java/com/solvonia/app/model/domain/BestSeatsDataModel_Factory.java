/*
 * Hands out a new BestSeatsDataModel on each get() call, built from whatever the stored
 * RemoteDataSource provider returns at that moment. create() wraps a provider into this factory,
 * and newInstance builds the model straight from a ready data source.
 */
package com.solvonia.app.model.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BestSeatsDataModel_Factory implements Factory<BestSeatsDataModel> {
  private final Provider<BestSeatsDataModel.RemoteDataSource> remoteDataSourceProvider;

  public BestSeatsDataModel_Factory(Provider<BestSeatsDataModel.RemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public BestSeatsDataModel get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static BestSeatsDataModel_Factory create(
      Provider<BestSeatsDataModel.RemoteDataSource> remoteDataSourceProvider) {
    return new BestSeatsDataModel_Factory(remoteDataSourceProvider);
  }

  public static BestSeatsDataModel newInstance(BestSeatsDataModel.RemoteDataSource remoteDataSource) {
    return new BestSeatsDataModel(remoteDataSource);
  }
}
