/*
 * Supplies MessageDataModel.LocalDataSource to Dagger from a DomainModule and a Provider of
 * SalesForceService; this local data source depends on that service, not on DataStore. get()
 * resolves the service and passes it, with the module, to the static
 * providesMessageLocalDataSource. That method calls the module's method of that name and rejects a
 * null result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.repository.remote.SalesForceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a LocalDataSource.
 */
public final class DomainModule_ProvidesMessageLocalDataSourceFactory implements Factory<MessageDataModel.LocalDataSource> {
  private final DomainModule module;

  /**
   * Named salesForceSdkHelperProvider but typed Provider<SalesForceService>; the parameters of
   * create, the constructor and the static method keep the same name.
   */
  private final Provider<SalesForceService> salesForceSdkHelperProvider;

  public DomainModule_ProvidesMessageLocalDataSourceFactory(DomainModule module,
      Provider<SalesForceService> salesForceSdkHelperProvider) {
    this.module = module;
    this.salesForceSdkHelperProvider = salesForceSdkHelperProvider;
  }

  @Override
  public MessageDataModel.LocalDataSource get() {
    // SalesForceService is resolved per call, so its own scoping decides sharing.
    return providesMessageLocalDataSource(module, salesForceSdkHelperProvider.get());
  }

  public static DomainModule_ProvidesMessageLocalDataSourceFactory create(DomainModule module,
      Provider<SalesForceService> salesForceSdkHelperProvider) {
    return new DomainModule_ProvidesMessageLocalDataSourceFactory(module, salesForceSdkHelperProvider);
  }

  public static MessageDataModel.LocalDataSource providesMessageLocalDataSource(
      DomainModule instance, SalesForceService salesForceSdkHelper) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesMessageLocalDataSource(salesForceSdkHelper));
  }
}
