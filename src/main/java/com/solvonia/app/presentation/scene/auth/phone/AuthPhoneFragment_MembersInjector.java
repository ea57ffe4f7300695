/*
 * Fills the viewModel and mUserDataModel fields of an AuthPhoneFragment that already exists, using
 * two Dagger Provider objects kept from construction. injectMembers pulls one value from each
 * provider per call and hands it to the static inject methods, which write the fields directly.
 * Those static methods can also be called on their own with values obtained elsewhere.
 */
package com.solvonia.app.presentation.scene.auth.phone;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthPhoneFragment_MembersInjector implements MembersInjector<AuthPhoneFragment> {
    private final Provider<AuthPhoneViewModel> viewModelProvider;

    private final Provider<UserDataModel> mUserDataModelProvider;

    public AuthPhoneFragment_MembersInjector(Provider<AuthPhoneViewModel> viewModelProvider,
                                             Provider<UserDataModel> mUserDataModelProvider) {
        this.viewModelProvider = viewModelProvider;
        this.mUserDataModelProvider = mUserDataModelProvider;
    }

    public static MembersInjector<AuthPhoneFragment> create(Provider<AuthPhoneViewModel> viewModelProvider,
                                                            Provider<UserDataModel> mUserDataModelProvider) {
        return new AuthPhoneFragment_MembersInjector(viewModelProvider, mUserDataModelProvider);
    }

    @Override
    public void injectMembers(AuthPhoneFragment instance) {
        // The view model is fetched and assigned before the user data model. Each call asks both
        // providers again, so whether the same instances come back depends on the providers, not
        // on this class.
        injectViewModel(instance, viewModelProvider.get());
        injectMUserDataModel(instance, mUserDataModelProvider.get());
    }

    public static void injectViewModel(AuthPhoneFragment instance, AuthPhoneViewModel viewModel) {
        // This is a plain field write from another class, so the fragment's field must stay
        // visible to this package.
        instance.viewModel = viewModel;
    }

    public static void injectMUserDataModel(AuthPhoneFragment instance, UserDataModel mUserDataModel) {
        instance.mUserDataModel = mUserDataModel;
    }
}
