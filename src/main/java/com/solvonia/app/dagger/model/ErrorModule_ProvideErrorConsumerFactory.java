/*
 * Supplies an ErrorConsumer to the Dagger graph by passing an AuthService from its provider to
 * ErrorModule.provideErrorConsumer. Each get() draws an AuthService and delegates to the static
 * provideErrorConsumer, which rejects a null result.
 */
package com.solvonia.app.dagger.model;

import com.solvonia.app.model.repository.local.AuthService;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ErrorModule_ProvideErrorConsumerFactory implements Factory<ErrorConsumer> {
  private final ErrorModule module;

  private final Provider<AuthService> authServiceProvider;

  public ErrorModule_ProvideErrorConsumerFactory(ErrorModule module,
      Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public ErrorConsumer get() {
    // The provider is asked for an AuthService on every get(), and this factory caches nothing.
    return provideErrorConsumer(module, authServiceProvider.get());
  }

  public static ErrorModule_ProvideErrorConsumerFactory create(ErrorModule module,
      Provider<AuthService> authServiceProvider) {
    return new ErrorModule_ProvideErrorConsumerFactory(module, authServiceProvider);
  }

  public static ErrorConsumer provideErrorConsumer(ErrorModule instance, AuthService authService) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorConsumer(authService));
  }
}
