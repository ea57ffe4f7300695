/*
 * Builds AuthPasswordInputViewModel objects from four dependencies: an AuthDataModel, a
 * NavigationManager, a ResourcesProvider and an ErrorConsumer. The constructor holds one provider
 * for each. get() resolves all four on every call and forwards them to newInstance, which passes
 * them to the view model constructor in that fixed order. create is a static shortcut for the
 * constructor, and newInstance on its own serves callers that already hold the dependencies.
 */
package com.solvonia.app.presentation.scene.auth.password;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPasswordInputViewModel_Factory implements Factory<AuthPasswordInputViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public AuthPasswordInputViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public AuthPasswordInputViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the later providers
    // are not queried and no view model is built.
    return newInstance(dataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static AuthPasswordInputViewModel_Factory create(
      Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new AuthPasswordInputViewModel_Factory(dataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider);
  }

  public static AuthPasswordInputViewModel newInstance(AuthDataModel dataModel,
      NavigationManager navigationManager, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer) {
    // The argument order must match the constructor exactly, because swapping two parameters of
    // different types would not compile but reordering the call here would change nothing else.
    return new AuthPasswordInputViewModel(dataModel, navigationManager, resourcesProvider, errorConsumer);
  }
}
