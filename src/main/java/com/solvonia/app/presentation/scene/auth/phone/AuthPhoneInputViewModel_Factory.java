/*
 * Builds AuthPhoneInputViewModel instances for Dagger from four providers: an auth data model, a
 * navigation manager, a resources provider and an error consumer. get() draws one value from each
 * provider in constructor order and passes them to the static newInstance, which calls the view
 * model constructor. create() is a static route to the same factory. No instance is cached here,
 * so each get() yields a new view model.
 */
package com.solvonia.app.presentation.scene.auth.phone;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPhoneInputViewModel_Factory implements Factory<AuthPhoneInputViewModel> {
    private final Provider<AuthDataModel> dataModelProvider;
    private final Provider<NavigationManager> navigationManagerProvider;
    /**
     * Holds a Provider of ResourcesProvider; its get() yields the ResourcesProvider object that
     * the view model receives as its third argument.
     */
    private final Provider<ResourcesProvider> resourcesProvider;
    private final Provider<ErrorConsumer> errorConsumerProvider;

    public AuthPhoneInputViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
                                           Provider<NavigationManager> navigationManagerProvider,
                                           Provider<ResourcesProvider> resourcesProvider,
                                           Provider<ErrorConsumer> errorConsumerProvider) {
        this.dataModelProvider = dataModelProvider;
        this.navigationManagerProvider = navigationManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.errorConsumerProvider = errorConsumerProvider;
    }

    @Override
    public AuthPhoneInputViewModel get() {
        // Java evaluates arguments left to right, so the providers are asked in the order data
        // model, navigation, resources, error consumer. If one throws, the later ones are not
        // asked.
        return newInstance(dataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
    }

    public static AuthPhoneInputViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
                                                         Provider<NavigationManager> navigationManagerProvider,
                                                         Provider<ResourcesProvider> resourcesProvider,
                                                         Provider<ErrorConsumer> errorConsumerProvider) {
        return new AuthPhoneInputViewModel_Factory(dataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider);
    }

    /**
     * Usable without any providers, for example to build the view model by hand with the four
     * dependencies in this same order.
     */
    public static AuthPhoneInputViewModel newInstance(AuthDataModel dataModel,
                                                      NavigationManager navigationManager,
                                                      ResourcesProvider resourcesProvider,
                                                      ErrorConsumer errorConsumer) {
        return new AuthPhoneInputViewModel(dataModel, navigationManager, resourcesProvider, errorConsumer);
    }
}
