/*
 * Makes an AuthService by resolving a Context and passing it to AuthModule.provideAuthService. The
 * static method carries the non-null check, and get() is just that call with a freshly resolved
 * Context.
 */
package com.solvonia.app.dagger.model;

import android.content.Context;

import com.solvonia.app.model.repository.local.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() asks the module for a new AuthService; the component scopes it with DoubleCheck.
 */
public final class AuthModule_ProvideAuthServiceFactory implements Factory<AuthService> {
  private final AuthModule module;

  /**
   * A Provider is stored so the Context is not needed when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public AuthModule_ProvideAuthServiceFactory(AuthModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthService get() {
    // The Context is resolved from its provider at each call, not when the factory is built.
    return provideAuthService(module, contextProvider.get());
  }

  public static AuthModule_ProvideAuthServiceFactory create(AuthModule module,
      Provider<Context> contextProvider) {
    return new AuthModule_ProvideAuthServiceFactory(module, contextProvider);
  }

  /**
   * Callers that already have a Context can call this to get the same checked result without a
   * factory.
   */
  public static AuthService provideAuthService(AuthModule instance, Context context) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthService(context));
  }
}
