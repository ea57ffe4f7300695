/*
 * Produces AuthEmailInputViewModel instances from providers of the auth data model, navigation
 * manager, resources provider and error consumer. The constructor, or the static create, stores
 * the providers. get() pulls one value from each and hands them to newInstance, which calls the
 * view-model constructor in the same argument order. Nothing is cached, so every get() call
 * repeats all four provider lookups.
 */
package com.solvonia.app.presentation.scene.auth.email;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthEmailInputViewModel_Factory implements Factory<AuthEmailInputViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public AuthEmailInputViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public AuthEmailInputViewModel get() {
    // Evaluation is left to right; if one provider throws, the remaining ones are skipped and the
    // exception reaches the caller of get().
    return newInstance(dataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static AuthEmailInputViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new AuthEmailInputViewModel_Factory(dataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Lets code build the view model from objects it already holds, without going through providers.
   */
  public static AuthEmailInputViewModel newInstance(AuthDataModel dataModel,
      NavigationManager navigationManager, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer) {
    return new AuthEmailInputViewModel(dataModel, navigationManager, resourcesProvider, errorConsumer);
  }
}
