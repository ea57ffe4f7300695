/*
 * Creates ClubCardViewModel objects for Dagger by pulling a UserDataModel and a NavigationManager
 * from the stored providers on each get(). It passes them to the view model constructor through
 * newInstance. create() only wraps the public constructor.
 */
package com.solvonia.app.presentation.scene.barcode;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClubCardViewModel_Factory implements Factory<ClubCardViewModel> {
    private final Provider<UserDataModel> userDataModelProvider;
    private final Provider<NavigationManager> navigationManagerProvider;

    public ClubCardViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
                                     Provider<NavigationManager> navigationManagerProvider) {
        this.userDataModelProvider = userDataModelProvider;
        this.navigationManagerProvider = navigationManagerProvider;
    }

    @Override
    public ClubCardViewModel get() {
        // There is no caching: two calls give two view models, each built from whatever the
        // providers return at that moment.
        return newInstance(userDataModelProvider.get(), navigationManagerProvider.get());
    }

    public static ClubCardViewModel_Factory create(Provider<UserDataModel> userDataModelProvider,
                                                   Provider<NavigationManager> navigationManagerProvider) {
        return new ClubCardViewModel_Factory(userDataModelProvider, navigationManagerProvider);
    }

    /**
     * The order is user data model, then navigation manager, as the constructor expects.
     */
    public static ClubCardViewModel newInstance(UserDataModel userDataModel, NavigationManager navigationManager) {
        return new ClubCardViewModel(userDataModel, navigationManager);
    }
}
