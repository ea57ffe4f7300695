/*
 * Produces InboxSFViewModel objects for Dagger from a MessageDataModel, a NavigationManager, an
 * ErrorConsumer and a ResourcesProvider. The four fields keep one provider each. On each call, get
 * resolves all of them and forwards the values to newInstance, which invokes the constructor.
 * create offers the same wiring as a static call, while newInstance bypasses providers for a
 * caller that already holds the four values.
 */
package com.solvonia.app.presentation.scene.messages;

import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.repository.local.ResourcesProvider;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxSFViewModel_Factory implements Factory<InboxSFViewModel> {
  private final Provider<MessageDataModel> inboxSFDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  /**
   * This is a Provider of ResourcesProvider, not a ResourcesProvider itself; get unwraps it, and
   * newInstance passes the result in as resources, the last constructor argument.
   */
  private final Provider<ResourcesProvider> resourcesProvider;

  public InboxSFViewModel_Factory(Provider<MessageDataModel> inboxSFDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider, Provider<ResourcesProvider> resourcesProvider) {
    this.inboxSFDataModelProvider = inboxSFDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public InboxSFViewModel get() {
    // The four providers are read in this order, which matches the parameter order of newInstance.
    return newInstance(inboxSFDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get(), resourcesProvider.get());
  }

  public static InboxSFViewModel_Factory create(
      Provider<MessageDataModel> inboxSFDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider,
      Provider<ResourcesProvider> resourcesProvider) {
    return new InboxSFViewModel_Factory(inboxSFDataModelProvider, navigationManagerProvider, errorConsumerProvider, resourcesProvider);
  }

  public static InboxSFViewModel newInstance(MessageDataModel inboxSFDataModel,
      NavigationManager navigationManager, ErrorConsumer errorConsumer,
      ResourcesProvider resources) {
    return new InboxSFViewModel(inboxSFDataModel, navigationManager, errorConsumer, resources);
  }
}
