/*
 * Makes a Retrofit by resolving a ResourcesProvider and passing it to ApiModule.provideRetrofit.
 * The static provideRetrofit carries the non-null check that get() relies on.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped: every get() builds a new OkHttp client and Retrofit through the module.
 */
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  /**
   * Held as a Provider, so the ResourcesProvider each Retrofit receives is whatever that provider
   * returns at the time of the call.
   */
  private final Provider<ResourcesProvider> resourcesProviderProvider;

  public ApiModule_ProvideRetrofitFactory(ApiModule module,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    this.module = module;
    this.resourcesProviderProvider = resourcesProviderProvider;
  }

  @Override
  public Retrofit get() {
    // ResourcesProvider is resolved from its provider at each call, not when the factory is built.
    return provideRetrofit(module, resourcesProviderProvider.get());
  }

  public static ApiModule_ProvideRetrofitFactory create(ApiModule module,
      Provider<ResourcesProvider> resourcesProviderProvider) {
    return new ApiModule_ProvideRetrofitFactory(module, resourcesProviderProvider);
  }

  /**
   * Callers that already hold a ResourcesProvider can use this to skip building a factory.
   */
  public static Retrofit provideRetrofit(ApiModule instance, ResourcesProvider resourcesProvider) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(resourcesProvider));
  }
}
