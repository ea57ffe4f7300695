/*
 * Gets a ResourcesProvider from AppModule with no inputs. The same non-null check applies whether
 * the call comes through get() or directly through the static method.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped; each get() asks the module for another ResourcesProvider.
 */
public final class AppModule_ProvideResourcesProviderFactory implements Factory<ResourcesProvider> {
  private final AppModule module;

  public AppModule_ProvideResourcesProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ResourcesProvider get() {
    return provideResourcesProvider(module);
  }

  public static AppModule_ProvideResourcesProviderFactory create(AppModule module) {
    return new AppModule_ProvideResourcesProviderFactory(module);
  }

  /**
   * Other factories such as those for Retrofit and ApiService receive what this returns through
   * their providers, so a null here fails at their get() calls as well.
   */
  public static ResourcesProvider provideResourcesProvider(AppModule instance) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesProvider());
  }
}
