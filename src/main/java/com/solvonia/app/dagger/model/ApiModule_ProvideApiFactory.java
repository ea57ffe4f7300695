/*
 * Makes an Api service by resolving a Retrofit from its provider and passing it to
 * ApiModule.provideApi. The null check on the result lives in the static provideApi, which get()
 * also uses.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.remote.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get() asks the module to create the Retrofit service again. The component scopes the
 * result with DoubleCheck.
 */
public final class ApiModule_ProvideApiFactory implements Factory<Api> {
  private final ApiModule module;

  /**
   * A Provider is held rather than a Retrofit, so the factory can be built before any Retrofit
   * exists.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    // Retrofit is resolved from its provider at each call, not when the factory is built.
    return provideApi(module, retrofitProvider.get());
  }

  /**
   * Stores its arguments as given, with no checks.
   */
  public static ApiModule_ProvideApiFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideApiFactory(module, retrofitProvider);
  }

  public static Api provideApi(ApiModule instance, Retrofit retrofit) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApi(retrofit));
  }
}
