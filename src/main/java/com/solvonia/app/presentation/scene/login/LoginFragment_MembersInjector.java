/*
 * Fills a LoginFragment with its LoginViewModel and an Analytics object. injectMembers calls both
 * providers in turn, view model first, and hands each result to the matching static method, which
 * writes that one field of the fragment.
 */
package com.solvonia.app.presentation.scene.login;

import com.solvonia.app.model.repository.remote.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginViewModel> mViewModelProvider;

  private final Provider<Analytics> analyticsProvider;

  public LoginFragment_MembersInjector(Provider<LoginViewModel> mViewModelProvider,
      Provider<Analytics> analyticsProvider) {
    this.mViewModelProvider = mViewModelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<LoginViewModel> mViewModelProvider, Provider<Analytics> analyticsProvider) {
    return new LoginFragment_MembersInjector(mViewModelProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectMViewModel(LoginFragment instance, LoginViewModel mViewModel) {
    instance.mViewModel = mViewModel;
  }

  public static void injectAnalytics(LoginFragment instance, Analytics analytics) {
    // This is a direct field write, so the fragment's analytics field must be visible to this
    // package; calling only injectMViewModel leaves this field as it was.
    instance.analytics = analytics;
  }
}
