/*
 * Supplies an AuthDataModel.RemoteDataSource to the Dagger graph by passing an ApiService from its
 * provider to DomainModule.provideAuthRemoteDataSource.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthRemoteDataSourceFactory implements Factory<AuthDataModel.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideAuthRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthDataModel.RemoteDataSource get() {
    // The provider is queried on each get(), so the ApiService is resolved only when this binding
    // is requested.
    return provideAuthRemoteDataSource(module, apiServiceProvider.get());
  }

  /**
   * create is equivalent to the constructor and calls neither the provider nor the module method.
   */
  public static DomainModule_ProvideAuthRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideAuthRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static AuthDataModel.RemoteDataSource provideAuthRemoteDataSource(DomainModule instance,
      ApiService apiService) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRemoteDataSource(apiService));
  }
}
