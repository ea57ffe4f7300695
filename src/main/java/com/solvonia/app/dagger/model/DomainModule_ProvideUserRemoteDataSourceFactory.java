/*
 * Supplies UserDataModel.RemoteDataSource to Dagger from a DomainModule and a Provider of
 * ApiService. Each get() pulls an ApiService and hands it, with the module, to the static
 * provideUserRemoteDataSource. That method asks the module for the data source and turns a null
 * into a NullPointerException.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a RemoteDataSource.
 */
public final class DomainModule_ProvideUserRemoteDataSourceFactory implements Factory<UserDataModel.RemoteDataSource> {
  /**
   * The module object is shared by every get() of this factory.
   */
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideUserRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * A failure in apiServiceProvider.get() propagates before the module is called, so no data
   * source is built.
   */
  @Override
  public UserDataModel.RemoteDataSource get() {
    // ApiService is resolved per call, so its own scoping decides sharing.
    return provideUserRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DomainModule_ProvideUserRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideUserRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static UserDataModel.RemoteDataSource provideUserRemoteDataSource(DomainModule instance,
      ApiService apiService) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRemoteDataSource(apiService));
  }
}
