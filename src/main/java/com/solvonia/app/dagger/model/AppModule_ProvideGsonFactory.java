/*
 * Makes a Gson by calling AppModule.provideGson with no inputs, and checks that the result is not
 * null.
 */
package com.solvonia.app.dagger.model;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new Gson through the module; the component scopes it with DoubleCheck.
 */
public final class AppModule_ProvideGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvideGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static AppModule_ProvideGsonFactory create(AppModule module) {
    return new AppModule_ProvideGsonFactory(module);
  }

  /**
   * With no parameters besides the module, every result depends only on what provideGson returns.
   */
  public static Gson provideGson(AppModule instance) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
