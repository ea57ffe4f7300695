/*
 * Supplies PurchaseDataModel.RemoteDataSource to Dagger from a DomainModule and a Provider of
 * ApiService. Each get() fetches an ApiService and hands it, with the module, to the static
 * providePurchaseRemoteDataSource. That method calls the module's providePurchaseRemoteDataSource
 * and turns a null result into a NullPointerException. create is only a shortcut for the
 * constructor.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a RemoteDataSource.
 */
public final class DomainModule_ProvidePurchaseRemoteDataSourceFactory implements Factory<PurchaseDataModel.RemoteDataSource> {
  /**
   * The same module object serves every get(), so whatever state it keeps is shared by all the
   * data sources this factory returns.
   */
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  public DomainModule_ProvidePurchaseRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PurchaseDataModel.RemoteDataSource get() {
    // ApiService is resolved per call, so its own scoping decides sharing.
    return providePurchaseRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DomainModule_ProvidePurchaseRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvidePurchaseRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static PurchaseDataModel.RemoteDataSource providePurchaseRemoteDataSource(
      DomainModule instance, ApiService apiService) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseRemoteDataSource(apiService));
  }
}
