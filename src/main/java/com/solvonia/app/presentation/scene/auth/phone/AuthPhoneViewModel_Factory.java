/*
 * Supplies AuthPhoneViewModel objects to Dagger by calling its constructor with an AuthDataModel
 * and a NavigationManager, each drawn from a provider on every get(). create() builds the factory,
 * and newInstance() builds the view model directly from ready values.
 */
package com.solvonia.app.presentation.scene.auth.phone;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPhoneViewModel_Factory implements Factory<AuthPhoneViewModel> {
    private final Provider<AuthDataModel> dataModelProvider;
    private final Provider<NavigationManager> navigationManagerProvider;

    public AuthPhoneViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
                                      Provider<NavigationManager> navigationManagerProvider) {
        this.dataModelProvider = dataModelProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    @Override
    public AuthPhoneViewModel get() {
        // This factory keeps no instance, so every call constructs a new view model.
        return newInstance(dataModelProvider.get(), navigationManagerProvider.get());
    }

    public static AuthPhoneViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
                                                    Provider<NavigationManager> navigationManagerProvider) {
        return new AuthPhoneViewModel_Factory(dataModelProvider, navigationManagerProvider);
    }

    /**
     * The argument order matches the constructor: data model first, then navigation manager.
     */
    public static AuthPhoneViewModel newInstance(AuthDataModel dataModel, NavigationManager navigationManager) {
        return new AuthPhoneViewModel(dataModel, navigationManager);
    }
}
