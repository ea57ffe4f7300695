/*
 * Supplies FeedSearchViewModel instances through Dagger's Factory interface: get asks the stored
 * provider for a FeedDataModel and passes it to newInstance, which calls the constructor.
 */
package com.solvonia.app.presentation.scene.category_feed.search;

import com.solvonia.app.model.domain.FeedDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedSearchViewModel_Factory implements Factory<FeedSearchViewModel> {
  private final Provider<FeedDataModel> feedDataModelProvider;

  public FeedSearchViewModel_Factory(Provider<FeedDataModel> feedDataModelProvider) {
    this.feedDataModelProvider = feedDataModelProvider;
  }

  @Override
  public FeedSearchViewModel get() {
    // A new view model is built on every call; only the FeedDataModel may be shared, depending on
    // its provider.
    return newInstance(feedDataModelProvider.get());
  }

  public static FeedSearchViewModel_Factory create(
      Provider<FeedDataModel> feedDataModelProvider) {
    return new FeedSearchViewModel_Factory(feedDataModelProvider);
  }

  public static FeedSearchViewModel newInstance(FeedDataModel feedDataModel) {
    return new FeedSearchViewModel(feedDataModel);
  }
}
