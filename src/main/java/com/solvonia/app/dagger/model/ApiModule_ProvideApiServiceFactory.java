/*
 * Makes an ApiService from four dependencies, Api, ResourcesProvider, ApiErrorHandler and Context,
 * which are resolved from providers and passed to ApiModule.provideApiService. Because get() asks
 * the Api and error-handler providers, building an ApiService can in turn trigger the Retrofit and
 * error-handler factories, depending on how those providers are wired.
 */
package com.solvonia.app.dagger.model;

import android.content.Context;

import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.model.repository.remote.Api;
import com.solvonia.app.model.repository.remote.ApiErrorHandler;
import com.solvonia.app.model.repository.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() calls the module again. The component wraps it in
 * DoubleCheck, so all remote data sources share one ApiService.
 */
public final class ApiModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  /**
   * Pulling from this provider on every get() means the Api used depends only on that provider's
   * own caching.
   */
  private final Provider<Api> apiProvider;

  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<ApiErrorHandler> apiErrorHandlerProvider;

  /**
   * The Context is the last argument to the module call, matching the parameter order of
   * provideApiService.
   */
  private final Provider<Context> contextProvider;

  public ApiModule_ProvideApiServiceFactory(ApiModule module, Provider<Api> apiProvider,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<ApiErrorHandler> apiErrorHandlerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    // The four dependencies are resolved on each call, in parameter order.
    return provideApiService(module, apiProvider.get(), resourcesProviderProvider.get(), apiErrorHandlerProvider.get(), contextProvider.get());
  }

  /**
   * Checks nothing, so a null provider fails only when get() calls it.
   */
  public static ApiModule_ProvideApiServiceFactory create(ApiModule module,
      Provider<Api> apiProvider, Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<ApiErrorHandler> apiErrorHandlerProvider, Provider<Context> contextProvider) {
    return new ApiModule_ProvideApiServiceFactory(module, apiProvider, resourcesProviderProvider, apiErrorHandlerProvider, contextProvider);
  }

  /**
   * Shared by get() and by any caller that already holds all four instances, so both go through
   * the same null check.
   */
  public static ApiService provideApiService(ApiModule instance, Api api,
      ResourcesProvider resourcesProvider, ApiErrorHandler apiErrorHandler, Context context) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(api, resourcesProvider, apiErrorHandler, context));
  }
}
