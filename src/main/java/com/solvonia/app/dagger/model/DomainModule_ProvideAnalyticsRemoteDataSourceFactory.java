/*
 * Supplies an Analytics.RemoteDataSource to the Dagger graph by resolving an ApiService from its
 * provider and passing it to DomainModule.provideAnalyticsRemoteDataSource. The static create
 * method builds the factory, and the static provide method runs the module call directly.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.remote.ApiService;
import com.solvonia.app.model.repository.remote.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAnalyticsRemoteDataSourceFactory implements Factory<Analytics.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideAnalyticsRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public Analytics.RemoteDataSource get() {
    // The ApiService is fetched at each get() call rather than at construction, so the provider is
    // not touched until this binding is requested.
    return provideAnalyticsRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DomainModule_ProvideAnalyticsRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideAnalyticsRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static Analytics.RemoteDataSource provideAnalyticsRemoteDataSource(DomainModule instance,
      ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsRemoteDataSource(apiService));
  }
}
