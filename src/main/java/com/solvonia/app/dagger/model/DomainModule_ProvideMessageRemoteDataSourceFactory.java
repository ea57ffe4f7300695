/*
 * Makes a MessageDataModel.RemoteDataSource by resolving a SalesForceService and passing it to
 * DomainModule.provideMessageRemoteDataSource. The parameter and field are named
 * salesForceSdkHelper but carry a SalesForceService, and the static method is the one place where
 * the result is checked for null.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.repository.remote.SalesForceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a RemoteDataSource.
 */
public final class DomainModule_ProvideMessageRemoteDataSourceFactory implements Factory<MessageDataModel.RemoteDataSource> {
  private final DomainModule module;

  /**
   * The provider type, not the name, decides what this field holds: a SalesForceService, which is
   * resolved on every get().
   */
  private final Provider<SalesForceService> salesForceSdkHelperProvider;

  public DomainModule_ProvideMessageRemoteDataSourceFactory(DomainModule module,
      Provider<SalesForceService> salesForceSdkHelperProvider) {
    this.module = module;
    this.salesForceSdkHelperProvider = salesForceSdkHelperProvider;
  }

  @Override
  public MessageDataModel.RemoteDataSource get() {
    // SalesForceService is resolved per call, so its own scoping decides sharing.
    return provideMessageRemoteDataSource(module, salesForceSdkHelperProvider.get());
  }

  public static DomainModule_ProvideMessageRemoteDataSourceFactory create(DomainModule module,
      Provider<SalesForceService> salesForceSdkHelperProvider) {
    return new DomainModule_ProvideMessageRemoteDataSourceFactory(module, salesForceSdkHelperProvider);
  }

  /**
   * The second argument goes straight to the module unchanged, so whatever the SalesForceService
   * provider returned, including null, reaches DomainModule.
   */
  public static MessageDataModel.RemoteDataSource provideMessageRemoteDataSource(
      DomainModule instance, SalesForceService salesForceSdkHelper) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMessageRemoteDataSource(salesForceSdkHelper));
  }
}
