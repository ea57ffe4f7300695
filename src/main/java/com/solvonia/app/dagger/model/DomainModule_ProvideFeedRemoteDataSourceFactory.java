/*
 * Supplies a FeedDataModel.RemoteDataSource to the Dagger graph by resolving an ApiService from
 * its provider and passing it to DomainModule.provideFeedRemoteDataSource.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideFeedRemoteDataSourceFactory implements Factory<FeedDataModel.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideFeedRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FeedDataModel.RemoteDataSource get() {
    // The provider is consulted only here, on demand, not when the factory is built.
    return provideFeedRemoteDataSource(module, apiServiceProvider.get());
  }

  /**
   * get() dereferences both arguments, so a null module or provider fails there with a
   * NullPointerException.
   */
  public static DomainModule_ProvideFeedRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideFeedRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static FeedDataModel.RemoteDataSource provideFeedRemoteDataSource(DomainModule instance,
      ApiService apiService) {
    // Rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFeedRemoteDataSource(apiService));
  }
}
