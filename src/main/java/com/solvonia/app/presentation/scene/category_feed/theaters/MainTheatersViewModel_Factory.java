/*
 * Builds MainTheatersViewModel objects for Dagger from four providers: theaters, feed and user
 * data models plus an error consumer. get resolves all four and forwards them to newInstance,
 * which calls the constructor with them in the same order; create is the static entry that wraps
 * the providers in a new factory.
 */
package com.solvonia.app.presentation.scene.category_feed.theaters;

import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainTheatersViewModel_Factory implements Factory<MainTheatersViewModel> {
  private final Provider<TheatersDataModel> theatersDataModelProvider;

  private final Provider<FeedDataModel> feedDataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  /**
   * The four providers are stored unchanged and only read inside get, so building a factory
   * resolves no dependency.
   */
  public MainTheatersViewModel_Factory(Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider, Provider<UserDataModel> userDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    this.theatersDataModelProvider = theatersDataModelProvider;
    this.feedDataModelProvider = feedDataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public MainTheatersViewModel get() {
    // Providers are read left to right, so a provider that throws stops the later ones from being
    // called and no view model is returned.
    return newInstance(theatersDataModelProvider.get(), feedDataModelProvider.get(), userDataModelProvider.get(), errorConsumerProvider.get());
  }

  public static MainTheatersViewModel_Factory create(
      Provider<TheatersDataModel> theatersDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new MainTheatersViewModel_Factory(theatersDataModelProvider, feedDataModelProvider, userDataModelProvider, errorConsumerProvider);
  }

  public static MainTheatersViewModel newInstance(TheatersDataModel theatersDataModel,
      FeedDataModel feedDataModel, UserDataModel userDataModel, ErrorConsumer errorConsumer) {
    return new MainTheatersViewModel(theatersDataModel, feedDataModel, userDataModel, errorConsumer);
  }
}
