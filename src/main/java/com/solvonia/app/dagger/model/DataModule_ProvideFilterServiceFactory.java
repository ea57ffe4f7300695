/*
 * Gets a FilterService from DataModule, which takes no inputs, and rejects a null result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.local.FilterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Nothing here caches: each get() asks the module for a new FilterService.
 */
public final class DataModule_ProvideFilterServiceFactory implements Factory<FilterService> {
  private final DataModule module;

  public DataModule_ProvideFilterServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FilterService get() {
    return provideFilterService(module);
  }

  public static DataModule_ProvideFilterServiceFactory create(DataModule module) {
    return new DataModule_ProvideFilterServiceFactory(module);
  }

  /**
   * No argument besides the module, so the result depends only on DataModule.provideFilterService.
   */
  public static FilterService provideFilterService(DataModule instance) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterService());
  }
}
