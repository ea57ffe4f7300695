/*
 * Exposes the Context held by AppModule through the Factory interface. It takes no other inputs,
 * and each get() asks the module again.
 */
package com.solvonia.app.dagger.model;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped; each get() returns whatever Context the module holds.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /**
   * The only work done is the non-null check, so the module alone decides which Context comes
   * back.
   */
  public static Context provideContext(AppModule instance) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
