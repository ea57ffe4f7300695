/*
 * Fills two fields of a CongratulationFragment, an InputCodeViewModel and a LoginViewModel, each
 * from its own provider. injectMembers queries each provider once and assigns the values through
 * the static helpers, the view model first and then the login view model. The two helpers can also
 * be called separately with values already in hand.
 */
package com.solvonia.app.presentation.scene.profile.change_password;

import com.solvonia.app.presentation.scene.login.LoginViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CongratulationFragment_MembersInjector implements MembersInjector<CongratulationFragment> {
  private final Provider<InputCodeViewModel> viewModelProvider;

  private final Provider<LoginViewModel> loginViewModelProvider;

  public CongratulationFragment_MembersInjector(Provider<InputCodeViewModel> viewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.loginViewModelProvider = loginViewModelProvider;
  }

  public static MembersInjector<CongratulationFragment> create(
      Provider<InputCodeViewModel> viewModelProvider,
      Provider<LoginViewModel> loginViewModelProvider) {
    return new CongratulationFragment_MembersInjector(viewModelProvider, loginViewModelProvider);
  }

  @Override
  public void injectMembers(CongratulationFragment instance) {
    // The viewModel field receives an InputCodeViewModel. Whether this is the same instance the
    // code input screen gets depends on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    // The login view model is resolved only after the first field has been set. The two
    // assignments do not depend on each other.
    injectLoginViewModel(instance, loginViewModelProvider.get());
  }

  public static void injectViewModel(CongratulationFragment instance,
      InputCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectLoginViewModel(CongratulationFragment instance,
      LoginViewModel loginViewModel) {
    instance.loginViewModel = loginViewModel;
  }
}
