/*
 * Supplies a CardDataModel.AuthDataSource to the Dagger graph, built by
 * DomainModule.provideCardAuthDataSource from an AuthService obtained through the injected
 * provider.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.CardDataModel;
import com.solvonia.app.model.repository.local.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideCardAuthDataSourceFactory implements Factory<CardDataModel.AuthDataSource> {
  private final DomainModule module;

  private final Provider<AuthService> authServiceProvider;

  public DomainModule_ProvideCardAuthDataSourceFactory(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public CardDataModel.AuthDataSource get() {
    // Each call asks the provider for an AuthService and runs the module method again, and this
    // class keeps no result between calls.
    return provideCardAuthDataSource(module, authServiceProvider.get());
  }

  public static DomainModule_ProvideCardAuthDataSourceFactory create(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    return new DomainModule_ProvideCardAuthDataSourceFactory(module, authServiceProvider);
  }

  public static CardDataModel.AuthDataSource provideCardAuthDataSource(DomainModule instance,
      AuthService authService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method yields null,
    // so a null does not pass out of this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCardAuthDataSource(authService));
  }
}
