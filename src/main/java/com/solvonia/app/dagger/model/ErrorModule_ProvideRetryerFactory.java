/*
 * Supplies a Retryer to the Dagger graph from ErrorModule.provideRetryer, fed with a
 * ConnectionMonitor. The module and the monitor provider are fixed at construction, through
 * create() or the constructor. Each get() draws a ConnectionMonitor and passes it through the
 * static provideRetryer.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app._refactored.common.presentation.retry.Retryer;
import com.solvonia.app.model.repository.remote.ConnectionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorModule_ProvideRetryerFactory implements Factory<Retryer> {
  private final ErrorModule module;

  private final Provider<ConnectionMonitor> connectionMonitorProvider;

  public ErrorModule_ProvideRetryerFactory(ErrorModule module,
      Provider<ConnectionMonitor> connectionMonitorProvider) {
    this.module = module;
    this.connectionMonitorProvider = connectionMonitorProvider;
  }

  @Override
  public Retryer get() {
    // A repeated get() calls the module again, because this factory keeps no cached Retryer.
    return provideRetryer(module, connectionMonitorProvider.get());
  }

  public static ErrorModule_ProvideRetryerFactory create(ErrorModule module,
      Provider<ConnectionMonitor> connectionMonitorProvider) {
    return new ErrorModule_ProvideRetryerFactory(module, connectionMonitorProvider);
  }

  public static Retryer provideRetryer(ErrorModule instance,
      ConnectionMonitor connectionMonitor) {
    // A null from the module raises an exception here instead of being returned to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRetryer(connectionMonitor));
  }
}
