/*
 * Creates FilterTagViewModel objects from three Dagger providers. The providers are only stored at
 * construction. get() resolves them and forwards the results to newInstance, which calls the view
 * model constructor. Here the filter model comes before the feed model, the reverse of the
 * calendar factory, so the two argument lists cannot be copied between each other.
 */
package com.solvonia.app.presentation.scene.category_feed.filterTag;

import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.FilterDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterTagViewModel_Factory implements Factory<FilterTagViewModel> {
  private final Provider<FilterDataModel> filterDataModelProvider;

  private final Provider<FeedDataModel> feedDataModelProvider;

  private final Provider<NavigationManager> mNavigationManagerProvider;

  public FilterTagViewModel_Factory(
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    // There are no null checks, so a null provider only shows up as a NullPointerException when
    // get() runs.
    this.filterDataModelProvider = filterDataModelProvider;
    this.feedDataModelProvider = feedDataModelProvider;
    this.mNavigationManagerProvider = mNavigationManagerProvider;
  }

  @Override
  public FilterTagViewModel get() {
    // Each call queries all three providers again. Whether the returned objects are shared or new
    // depends on how those providers are bound.
    return newInstance(
        filterDataModelProvider.get(), feedDataModelProvider.get(), mNavigationManagerProvider.get());
  }

  public static FilterTagViewModel_Factory create(
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    return new FilterTagViewModel_Factory(
        filterDataModelProvider, feedDataModelProvider, mNavigationManagerProvider);
  }

  public static FilterTagViewModel newInstance(
      FilterDataModel filterDataModel, FeedDataModel feedDataModel, NavigationManager navigationManager) {
    return new FilterTagViewModel(filterDataModel, feedDataModel, navigationManager);
  }
}
