/*
 * Sets the viewModel field of an AuthPhoneInputFragment from a Dagger Provider: injectMembers
 * calls get() once per call and passes the result to the static injectViewModel, which assigns the
 * field directly.
 */
package com.solvonia.app.presentation.scene.auth.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPhoneInputFragment_MembersInjector implements MembersInjector<AuthPhoneInputFragment> {
    private final Provider<AuthPhoneInputViewModel> viewModelProvider;

    public AuthPhoneInputFragment_MembersInjector(Provider<AuthPhoneInputViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<AuthPhoneInputFragment> create(Provider<AuthPhoneInputViewModel> viewModelProvider) {
        return new AuthPhoneInputFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(AuthPhoneInputFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(AuthPhoneInputFragment instance, AuthPhoneInputViewModel viewModel) {
        // The field is written without a null check, so a null from the provider is stored as is.
        instance.viewModel = viewModel;
    }
}
