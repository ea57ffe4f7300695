/*
 * Supplies TicketsDataModel.RemoteDataSource to Dagger from a DomainModule and a Provider of
 * ApiService. create or the constructor keeps both without checks. Each get() fetches an
 * ApiService and gives it, with the module, to the static provideTicketsRemoteDataSource, which
 * calls the module's matching method and throws on a null result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a RemoteDataSource.
 */
public final class DomainModule_ProvideTicketsRemoteDataSourceFactory implements Factory<TicketsDataModel.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvideTicketsRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TicketsDataModel.RemoteDataSource get() {
    // ApiService is resolved per call, so its own scoping decides sharing.
    return provideTicketsRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DomainModule_ProvideTicketsRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideTicketsRemoteDataSourceFactory(module, apiServiceProvider);
  }

  /**
   * Callers that already hold an ApiService can use this directly and skip the provider; the
   * module's result is still checked for null.
   */
  public static TicketsDataModel.RemoteDataSource provideTicketsRemoteDataSource(
      DomainModule instance, ApiService apiService) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketsRemoteDataSource(apiService));
  }
}
