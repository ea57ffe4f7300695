/*
 * Builds a NotificationParamsDeserializer on demand from a ResourcesProvider held in a Provider;
 * get() asks that provider for a value on every call and hands it to newInstance, which calls the
 * constructor, so each get() returns a fresh deserializer.
 */
package com.solvonia.app.model.data.notification.serialization;

import com.solvonia.app.model.repository.local.ResourcesProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationParamsDeserializer_Factory implements Factory<NotificationParamsDeserializer> {
  private final Provider<ResourcesProvider> resourcesProvider;

  public NotificationParamsDeserializer_Factory(Provider<ResourcesProvider> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public NotificationParamsDeserializer get() {
    return newInstance(resourcesProvider.get());
  }

  public static NotificationParamsDeserializer_Factory create(Provider<ResourcesProvider> resourcesProvider) {
    return new NotificationParamsDeserializer_Factory(resourcesProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold a ResourcesProvider.
   */
  public static NotificationParamsDeserializer newInstance(ResourcesProvider resourcesProvider) {
    return new NotificationParamsDeserializer(resourcesProvider);
  }
}
