/*
 * Supplies a MasterPassDataModel.RemoteDataSource to the Dagger graph by passing an ApiService
 * from its provider to DomainModule.provideMasterPassRemoteSource and null-checking the result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.MasterPassDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMasterPassRemoteSourceFactory implements Factory<MasterPassDataModel.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideMasterPassRemoteSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MasterPassDataModel.RemoteDataSource get() {
    // Each get() repeats the provider lookup and the module call, so whether the result is shared
    // depends on the provider and the module.
    return provideMasterPassRemoteSource(module, apiServiceProvider.get());
  }

  /**
   * Only stores the arguments in a new factory, and nothing is resolved yet.
   */
  public static DomainModule_ProvideMasterPassRemoteSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideMasterPassRemoteSourceFactory(module, apiServiceProvider);
  }

  public static MasterPassDataModel.RemoteDataSource provideMasterPassRemoteSource(
      DomainModule instance, ApiService apiService) {
    // Raises a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMasterPassRemoteSource(apiService));
  }
}
