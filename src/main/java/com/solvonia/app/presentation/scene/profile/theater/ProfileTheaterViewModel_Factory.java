/*
 * Builds ProfileTheaterViewModel instances for Dagger. The four providers are stored when the
 * factory is built. On every get() call each one is asked for a value, and the values reach the
 * view model's constructor in a fixed order through newInstance. create is a static alternative to
 * the constructor, and newInstance lets a caller that already holds the four dependencies skip the
 * providers.
 */
package com.solvonia.app.presentation.scene.profile.theater;

import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileTheaterViewModel_Factory implements Factory<ProfileTheaterViewModel> {
  private final Provider<TheatersDataModel> theatersDataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public ProfileTheaterViewModel_Factory(Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.theatersDataModelProvider = theatersDataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public ProfileTheaterViewModel get() {
    // Each get() calls every provider once, in parameter order, so a provider that is not scoped
    // yields a fresh dependency for each new view model. If any provider throws, newInstance is
    // never reached and no view model is built.
    return newInstance(theatersDataModelProvider.get(), userDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static ProfileTheaterViewModel_Factory create(
      Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new ProfileTheaterViewModel_Factory(theatersDataModelProvider, userDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  /**
   * Argument order must match the ProfileTheaterViewModel constructor: theaters model, user model,
   * navigation manager, error consumer.
   */
  public static ProfileTheaterViewModel newInstance(TheatersDataModel theatersDataModel,
      UserDataModel userDataModel, NavigationManager navigationManager,
      ErrorConsumer errorConsumer) {
    return new ProfileTheaterViewModel(theatersDataModel, userDataModel, navigationManager, errorConsumer);
  }
}
