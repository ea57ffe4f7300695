/*
 * Makes a PurchaseDataModel.AuthDataSource by resolving an AuthService and passing it to
 * DomainModule.providePurchaseAuthDataSource. The AuthService can come from the AuthModule
 * factory, depending on how this factory's provider is wired.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.PurchaseDataModel;
import com.solvonia.app.model.repository.local.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no instance of its own; every get() asks the module again for a AuthDataSource.
 */
public final class DomainModule_ProvidePurchaseAuthDataSourceFactory implements Factory<PurchaseDataModel.AuthDataSource> {
  private final DomainModule module;

  /**
   * Held as a Provider and resolved on each get(), so the factory can be built before any
   * AuthService exists.
   */
  private final Provider<AuthService> authServiceProvider;

  public DomainModule_ProvidePurchaseAuthDataSourceFactory(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public PurchaseDataModel.AuthDataSource get() {
    // AuthService is resolved per call, so its own scoping decides sharing.
    return providePurchaseAuthDataSource(module, authServiceProvider.get());
  }

  public static DomainModule_ProvidePurchaseAuthDataSourceFactory create(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    return new DomainModule_ProvidePurchaseAuthDataSourceFactory(module, authServiceProvider);
  }

  /**
   * The AuthService argument is passed through untouched, and only the module's return value is
   * checked for null.
   */
  public static PurchaseDataModel.AuthDataSource providePurchaseAuthDataSource(
      DomainModule instance, AuthService authService) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePurchaseAuthDataSource(authService));
  }
}
