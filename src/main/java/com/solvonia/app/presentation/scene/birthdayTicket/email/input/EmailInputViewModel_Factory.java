/*
 * Supplies EmailInputViewModel objects through Dagger's Factory interface. The public constructor
 * or the static create captures five providers, which stay unused until get runs. get then
 * resolves an auth data model, user data model, navigation manager, resources provider and error
 * consumer. newInstance passes them to the view model constructor in that order.
 */
package com.solvonia.app.presentation.scene.birthdayTicket.email.input;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailInputViewModel_Factory implements Factory<EmailInputViewModel> {
  private final Provider<AuthDataModel> dataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet the field still holds a
   * Provider of ResourcesProvider, not the resources source itself.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public EmailInputViewModel_Factory(Provider<AuthDataModel> dataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public EmailInputViewModel get() {
    // Every get call asks all five providers again, and the arguments must stay in the same order
    // as newInstance's parameter list.
    return newInstance(dataModelProvider.get(), userDataModelProvider.get(), navigationManagerProvider.get(), resourcesProvider.get(), errorConsumerProvider.get());
  }

  public static EmailInputViewModel_Factory create(Provider<AuthDataModel> dataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ResourcesProvider> resourcesProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new EmailInputViewModel_Factory(dataModelProvider, userDataModelProvider, navigationManagerProvider, resourcesProvider, errorConsumerProvider);
  }

  /**
   * Lets callers build the view model from dependencies they already hold, without going through
   * any provider.
   */
  public static EmailInputViewModel newInstance(AuthDataModel dataModel, UserDataModel userDataModel,
      NavigationManager navigationManager, ResourcesProvider resourcesProvider,
      ErrorConsumer errorConsumer) {
    return new EmailInputViewModel(dataModel, userDataModel, navigationManager, resourcesProvider, errorConsumer);
  }
}
