/*
 * Builds AuthVerifyCodeInputViewModel instances from four providers that the constructor keeps in
 * fields. get() asks each provider once, in constructor order, and passes the results to
 * newInstance, which calls the view-model constructor; create is a static shortcut to the factory
 * constructor. Each get() call queries the providers again, so whether collaborators are shared
 * between view models depends on those providers.
 */
package com.solvonia.app.presentation.scene.auth.code;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthVerifyCodeInputViewModel_Factory implements Factory<AuthVerifyCodeInputViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public AuthVerifyCodeInputViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public AuthVerifyCodeInputViewModel get() {
    // Arguments are evaluated left to right, so if an earlier provider throws, the later ones are
    // never asked and no view model is made.
    return newInstance(dataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static AuthVerifyCodeInputViewModel_Factory create(
      Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new AuthVerifyCodeInputViewModel_Factory(dataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Builds the view model from collaborators that already exist, with no providers involved; the
   * argument order must match the view model's constructor.
   */
  public static AuthVerifyCodeInputViewModel newInstance(AuthDataModel dataModel,
      NavigationManager navigationManager, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer) {
    return new AuthVerifyCodeInputViewModel(dataModel, navigationManager, resourcesProvider, errorConsumer);
  }
}
