/*
 * Supplies TheatersDataModel.RemoteDataSource to Dagger from a DomainModule and a Provider of
 * ApiService. create or the constructor stores both. get() fetches an ApiService and hands it,
 * with the module, to the static provideTheaterRemoteDataSource, which calls the module's
 * provideTheaterRemoteDataSource and rejects a null.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a RemoteDataSource.
 */
public final class DomainModule_ProvideTheaterRemoteDataSourceFactory implements Factory<TheatersDataModel.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideTheaterRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TheatersDataModel.RemoteDataSource get() {
    // ApiService is resolved per call, so its own scoping decides sharing.
    return provideTheaterRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DomainModule_ProvideTheaterRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideTheaterRemoteDataSourceFactory(module, apiServiceProvider);
  }

  /**
   * Public and static, so a caller already holding an ApiService can build the data source
   * directly; the null check still applies on that path.
   */
  public static TheatersDataModel.RemoteDataSource provideTheaterRemoteDataSource(
      DomainModule instance, ApiService apiService) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTheaterRemoteDataSource(apiService));
  }
}
