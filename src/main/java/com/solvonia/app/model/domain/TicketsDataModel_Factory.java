/*
 * Builds TicketsDataModel objects from TicketsDataModel's local and remote data sources plus a
 * FeedDataModel. Providers are kept as given and queried only in get(). get() fetches one value
 * from each and passes them to newInstance, so every call yields a new TicketsDataModel.
 */
package com.solvonia.app.model.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsDataModel_Factory implements Factory<TicketsDataModel> {
  private final Provider<TicketsDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<TicketsDataModel.RemoteDataSource> remoteDataSourceProvider;

  /**
   * Carries a full FeedDataModel. If this provider is a FeedDataModel_Factory, each tickets model
   * gets its own feed model, built from five further dependencies.
   */
  private final Provider<FeedDataModel> feedDataModelProvider;

  public TicketsDataModel_Factory(Provider<TicketsDataModel.LocalDataSource> localDataSourceProvider,
      Provider<TicketsDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<FeedDataModel> feedDataModelProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.feedDataModelProvider = feedDataModelProvider;
  }

  @Override
  public TicketsDataModel get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), feedDataModelProvider.get());
  }

  public static TicketsDataModel_Factory create(Provider<TicketsDataModel.LocalDataSource> localDataSourceProvider,
      Provider<TicketsDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<FeedDataModel> feedDataModelProvider) {
    return new TicketsDataModel_Factory(localDataSourceProvider, remoteDataSourceProvider, feedDataModelProvider);
  }

  public static TicketsDataModel newInstance(TicketsDataModel.LocalDataSource localDataSource,
      TicketsDataModel.RemoteDataSource remoteDataSource, FeedDataModel feedDataModel) {
    return new TicketsDataModel(localDataSource, remoteDataSource, feedDataModel);
  }
}
