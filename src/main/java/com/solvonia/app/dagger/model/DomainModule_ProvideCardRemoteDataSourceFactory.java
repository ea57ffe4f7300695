/*
 * Supplies a CardDataModel.RemoteDataSource to the Dagger graph by handing an ApiService from its
 * provider to DomainModule.provideCardRemoteDataSource.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.CardDataModel;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCardRemoteDataSourceFactory implements Factory<CardDataModel.RemoteDataSource> {
  private final DomainModule module;

  private final Provider<ApiService> apiServiceProvider;

  /**
   * Both references are final and are kept unchanged for the factory's lifetime.
   */
  public DomainModule_ProvideCardRemoteDataSourceFactory(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CardDataModel.RemoteDataSource get() {
    // The ApiService is looked up on each get(), and any exception the provider throws passes
    // straight out of this call.
    return provideCardRemoteDataSource(module, apiServiceProvider.get());
  }

  public static DomainModule_ProvideCardRemoteDataSourceFactory create(DomainModule module,
      Provider<ApiService> apiServiceProvider) {
    return new DomainModule_ProvideCardRemoteDataSourceFactory(module, apiServiceProvider);
  }

  public static CardDataModel.RemoteDataSource provideCardRemoteDataSource(DomainModule instance,
      ApiService apiService) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCardRemoteDataSource(apiService));
  }
}
