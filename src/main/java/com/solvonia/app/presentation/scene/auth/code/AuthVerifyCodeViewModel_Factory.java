/*
 * Creates AuthVerifyCodeViewModel objects from three providers (data model, navigation manager and
 * error consumer) that the constructor keeps in fields. get() fetches one value from each and
 * forwards them to the static newInstance, which calls the view-model constructor; create only
 * wraps the factory constructor.
 */
package com.solvonia.app.presentation.scene.auth.code;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthVerifyCodeViewModel_Factory implements Factory<AuthVerifyCodeViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public AuthVerifyCodeViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public AuthVerifyCodeViewModel get() {
    // The providers are queried on every call, left to right; if one throws, the later ones are
    // skipped and no view model is returned.
    return newInstance(dataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static AuthVerifyCodeViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new AuthVerifyCodeViewModel_Factory(dataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  /**
   * Unlike the input variant, this view model takes no ResourcesProvider.
   */
  public static AuthVerifyCodeViewModel newInstance(AuthDataModel dataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer) {
    return new AuthVerifyCodeViewModel(dataModel, navigationManager, errorConsumer);
  }
}
