/*
 * Builds BirthdayTicketViewModel objects for Dagger from three providers: user data model,
 * navigation manager and error consumer. get() asks each provider once, in that order, and passes
 * the values to newInstance, which calls the view model constructor with them in the same
 * positions. create() returns a factory holding the providers as given. No view model is kept, so
 * every get() yields a new one.
 */
package com.solvonia.app.presentation.scene.birthdayTicket;

import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BirthdayTicketViewModel_Factory implements Factory<BirthdayTicketViewModel> {
    private final Provider<UserDataModel> userDataModelProvider;
    private final Provider<NavigationManager> navigationManagerProvider;
    private final Provider<ErrorConsumer> errorConsumerProvider;

    public BirthdayTicketViewModel_Factory(Provider<UserDataModel> userDataModelProvider,
                                           Provider<NavigationManager> navigationManagerProvider,
                                           Provider<ErrorConsumer> errorConsumerProvider) {
        this.userDataModelProvider = userDataModelProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.errorConsumerProvider = errorConsumerProvider;
    }

    @Override
    public BirthdayTicketViewModel get() {
        // If a provider throws, the later providers are not asked and no view model is built.
        return newInstance(userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
    }

    public static BirthdayTicketViewModel_Factory create(Provider<UserDataModel> userDataModelProvider,
                                                         Provider<NavigationManager> navigationManagerProvider,
                                                         Provider<ErrorConsumer> errorConsumerProvider) {
        return new BirthdayTicketViewModel_Factory(userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
    }

    /**
     * Lets callers build the view model from ready values with no providers involved.
     */
    public static BirthdayTicketViewModel newInstance(UserDataModel userDataModel, NavigationManager navigationManager, ErrorConsumer errorConsumer) {
        return new BirthdayTicketViewModel(userDataModel, navigationManager, errorConsumer);
    }
}
