/*
 * Supplies a MasterPassDataModel.LocalDataSource to the Dagger graph, built by
 * DomainModule.provideMasterPassLocalSource from an AuthService taken from the injected provider.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.domain.MasterPassDataModel;
import com.solvonia.app.model.repository.local.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideMasterPassLocalSourceFactory implements Factory<MasterPassDataModel.LocalDataSource> {
  private final DomainModule module;

  private final Provider<AuthService> authServiceProvider;

  public DomainModule_ProvideMasterPassLocalSourceFactory(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public MasterPassDataModel.LocalDataSource get() {
    // The AuthService is resolved at call time, so creating the factory does not touch the
    // provider.
    return provideMasterPassLocalSource(module, authServiceProvider.get());
  }

  public static DomainModule_ProvideMasterPassLocalSourceFactory create(DomainModule module,
      Provider<AuthService> authServiceProvider) {
    return new DomainModule_ProvideMasterPassLocalSourceFactory(module, authServiceProvider);
  }

  /**
   * Being static, it lets the module call run with an AuthService already in hand and no factory
   * instance.
   */
  public static MasterPassDataModel.LocalDataSource provideMasterPassLocalSource(
      DomainModule instance, AuthService authService) {
    // A null from the module method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMasterPassLocalSource(authService));
  }
}
