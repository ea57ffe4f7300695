/*
 * Gets a ConnectionMonitor from ConnectionModule, which takes no inputs, and rejects a null
 * result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.remote.ConnectionMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for a new ConnectionMonitor; the component scopes it with
 * DoubleCheck.
 */
public final class ConnectionModule_ProvideConnectionMonitorFactory implements Factory<ConnectionMonitor> {
  private final ConnectionModule module;

  public ConnectionModule_ProvideConnectionMonitorFactory(ConnectionModule module) {
    this.module = module;
  }

  /**
   * Has no dependencies to resolve, so each call goes straight to the module.
   */
  @Override
  public ConnectionMonitor get() {
    return provideConnectionMonitor(module);
  }

  /**
   * The module is stored without a check, so a null module fails only when get() runs.
   */
  public static ConnectionModule_ProvideConnectionMonitorFactory create(ConnectionModule module) {
    return new ConnectionModule_ProvideConnectionMonitorFactory(module);
  }

  public static ConnectionMonitor provideConnectionMonitor(ConnectionModule instance) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectionMonitor());
  }
}
