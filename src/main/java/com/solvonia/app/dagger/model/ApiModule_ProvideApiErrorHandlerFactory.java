/*
 * Makes an ApiErrorHandler by pulling a ResourcesProvider, a ConnectionMonitor and an
 * ErrorConsumer from their providers and passing them to ApiModule.provideApiErrorHandler. The
 * static provideApiErrorHandler gives the same null-checked call to code that already holds the
 * three instances, and create is the static way to construct the factory.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.model.repository.remote.ApiErrorHandler;
import com.solvonia.app.model.repository.remote.ConnectionMonitor;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new ApiErrorHandlerImpl on every get(). The component wraps this factory in DoubleCheck,
 * so one handler exists per component.
 */
public final class ApiModule_ProvideApiErrorHandlerFactory implements Factory<ApiErrorHandler> {
  /**
   * The module whose provide method does the real construction; it is set once and never replaced.
   */
  private final ApiModule module;

  /**
   * This field and the two below hold Providers, not instances, so nothing is resolved when the
   * factory is built.
   */
  private final Provider<ResourcesProvider> resourcesProviderProvider;

  private final Provider<ConnectionMonitor> connectionMonitorProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ApiModule_ProvideApiErrorHandlerFactory(ApiModule module,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.module = module;
    this.resourcesProviderProvider = resourcesProviderProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ApiErrorHandler get() {
    // All three dependencies are resolved at call time, in parameter order.
    return provideApiErrorHandler(module, resourcesProviderProvider.get(), connectionMonitorProvider.get(), errorConsumerProvider.get());
  }

  /**
   * Behaves the same as the constructor and checks nothing, so a null module or provider shows up
   * as a NullPointerException only when get() runs.
   */
  public static ApiModule_ProvideApiErrorHandlerFactory create(ApiModule module,
      Provider<ResourcesProvider> resourcesProviderProvider,
      Provider<ConnectionMonitor> connectionMonitorProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ApiModule_ProvideApiErrorHandlerFactory(module, resourcesProviderProvider, connectionMonitorProvider, errorConsumerProvider);
  }

  /**
   * Takes the module explicitly so that get() and callers outside the factory share one checked
   * path to the module.
   */
  public static ApiErrorHandler provideApiErrorHandler(ApiModule instance,
      ResourcesProvider resourcesProvider, ConnectionMonitor connectionMonitor,
      ErrorConsumer errorConsumer) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiErrorHandler(resourcesProvider, connectionMonitor, errorConsumer));
  }
}
