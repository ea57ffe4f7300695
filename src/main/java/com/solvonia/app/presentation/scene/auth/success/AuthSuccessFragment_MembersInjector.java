/*
 * Assigns the mUserDataModel field of an AuthSuccessFragment: injectMembers takes one
 * UserDataModel from the provider stored at construction and passes it to the static
 * injectMUserDataModel, which writes the field directly.
 */
package com.solvonia.app.presentation.scene.auth.success;

import com.solvonia.app.model.domain.UserDataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthSuccessFragment_MembersInjector implements MembersInjector<AuthSuccessFragment> {
    private final Provider<UserDataModel> mUserDataModelProvider;

    public AuthSuccessFragment_MembersInjector(
            Provider<UserDataModel> mUserDataModelProvider) {

        this.mUserDataModelProvider = mUserDataModelProvider;
    }

    public static MembersInjector<AuthSuccessFragment> create(
            Provider<UserDataModel> mUserDataModelProvider) {
        return new AuthSuccessFragment_MembersInjector(mUserDataModelProvider);
    }

    @Override
    public void injectMembers(AuthSuccessFragment instance) {
        // The provider is asked on every call, so injecting the same fragment twice replaces the
        // field with whatever the provider returns at that time.
        injectMUserDataModel(instance, mUserDataModelProvider.get());
    }

    public static void injectMUserDataModel(AuthSuccessFragment instance, UserDataModel mUserDataModel) {
        instance.mUserDataModel = mUserDataModel;
    }
}
