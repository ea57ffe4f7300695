/*
 * Fills an existing AuthBirthdayInputFragment for Dagger with its view model and an Analytics
 * instance, each drawn from its own provider. The static setters can also be used one at a time.
 */
package com.solvonia.app.presentation.scene.auth.birthday;

import com.solvonia.app.model.repository.remote.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthBirthdayInputFragment_MembersInjector implements MembersInjector<AuthBirthdayInputFragment> {
  private final Provider<AuthBirthdayInputViewModel> viewModelProvider;

  private final Provider<Analytics> analyticsProvider;

  public AuthBirthdayInputFragment_MembersInjector(
      Provider<AuthBirthdayInputViewModel> viewModelProvider,
      Provider<Analytics> analyticsProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AuthBirthdayInputFragment> create(
      Provider<AuthBirthdayInputViewModel> viewModelProvider,
      Provider<Analytics> analyticsProvider) {
    return new AuthBirthdayInputFragment_MembersInjector(viewModelProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AuthBirthdayInputFragment instance) {
    // The view model is set first and analytics second, and each provider is asked once per
    // injection.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectViewModel(AuthBirthdayInputFragment instance,
      AuthBirthdayInputViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalytics(AuthBirthdayInputFragment instance, Analytics analytics) {
    // These are direct field writes, so viewModel and analytics must stay visible in this package.
    // Both are overwritten on repeat calls.
    instance.analytics = analytics;
  }
}
