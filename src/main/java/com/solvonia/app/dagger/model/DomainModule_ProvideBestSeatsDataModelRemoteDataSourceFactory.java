/*
 * Supplies a BestSeatsDataModel.RemoteDataSource to the Dagger graph: get() resolves an ApiService
 * from its provider, hands it to DomainModule.provideBestSeatsDataModelRemoteDataSource and
 * returns the result after a null check. The static create method builds the factory, and the
 * static provide method runs the same module call when the caller already holds an ApiService.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.BestSeatsDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideBestSeatsDataModelRemoteDataSourceFactory implements Factory<BestSeatsDataModel.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideBestSeatsDataModelRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BestSeatsDataModel.RemoteDataSource get() {
    return provideBestSeatsDataModelRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DomainModule_ProvideBestSeatsDataModelRemoteDataSourceFactory create(
      DomainModule module, Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideBestSeatsDataModelRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static BestSeatsDataModel.RemoteDataSource provideBestSeatsDataModelRemoteDataSource(
      DomainModule instance, ApiService apiService) {
    // A null return from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBestSeatsDataModelRemoteDataSource(apiService));
  }
}
