/*
 * Supplies an AuthDataModel.LocalDataSource to the Dagger graph, built by
 * DomainModule.provideAuthLocalDataSource from an AuthService taken from the injected provider.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideAuthLocalDataSourceFactory implements Factory<AuthDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<AuthService> authServiceProvider;

  /**
   * Both arguments are stored as given, and the module field is final, so each get() delegates to
   * the same DomainModule object.
   */
  public DomainModule_ProvideAuthLocalDataSourceFactory(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public AuthDataModel.LocalDataSource get() {
    return provideAuthLocalDataSource(module, authServiceProvider.get());
  }

  public static DomainModule_ProvideAuthLocalDataSourceFactory create(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    return new DomainModule_ProvideAuthLocalDataSourceFactory(module, authServiceProvider);
  }

  public static AuthDataModel.LocalDataSource provideAuthLocalDataSource(DomainModule instance,
      AuthService authService) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of returning null to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthLocalDataSource(authService));
  }
}
