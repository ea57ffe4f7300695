/*
 * Builds ChangePasswordViewModel instances from providers of an AuthDataModel, a ResourcesProvider
 * and an ErrorConsumer. create and the constructor only store the providers. get resolves each one
 * and passes the values to newInstance, which calls the view model constructor in that same order.
 * No navigation manager is passed to this view model.
 */
package com.solvonia.app.presentation.scene.profile.change_password;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ChangePasswordViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Each call resolves all three providers again and returns a new view model. This factory
    // holds no instance between calls.
    return newInstance(dataModelProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ChangePasswordViewModel_Factory(dataModelProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Static path for building the view model from resolved values. Its first argument is the auth
   * data model, matching the order used in get.
   */
  public static ChangePasswordViewModel newInstance(AuthDataModel dataModel,
      ResourcesProvider resourcesProvider, ErrorConsumer errorConsumer) {
    return new ChangePasswordViewModel(dataModel, resourcesProvider, errorConsumer);
  }
}
