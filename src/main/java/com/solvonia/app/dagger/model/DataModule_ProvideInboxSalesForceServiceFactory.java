/*
 * Makes a SalesForceService by resolving a Context and passing it to
 * DataModule.provideInboxSalesForceService. The static method with the same name carries the
 * non-null check.
 */
package com.solvonia.app.dagger.model;

import android.content.Context;

import com.solvonia.app.model.repository.remote.SalesForceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing here caches: each get() asks the module for a new SalesForceService.
 */
public final class DataModule_ProvideInboxSalesForceServiceFactory implements Factory<SalesForceService> {
  private final DataModule module;

  /**
   * Stored as a Provider, so the factory can exist before any Context is available.
   */
  private final Provider<Context> contextProvider;

  public DataModule_ProvideInboxSalesForceServiceFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SalesForceService get() {
    // The Context is resolved from its provider at each call, not when the factory is built.
    return provideInboxSalesForceService(module, contextProvider.get());
  }

  public static DataModule_ProvideInboxSalesForceServiceFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideInboxSalesForceServiceFactory(module, contextProvider);
  }

  /**
   * Callers holding a Context get the same checked result here. The message remote data source
   * factory receives its SalesForceService through a provider that may lead here.
   */
  public static SalesForceService provideInboxSalesForceService(DataModule instance,
      Context context) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInboxSalesForceService(context));
  }
}
