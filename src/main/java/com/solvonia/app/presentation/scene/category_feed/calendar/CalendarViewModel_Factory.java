/*
 * Builds CalendarViewModel instances for Dagger from three providers. The constructor and create
 * only store the providers, and nothing is resolved until get(). get() asks each provider for its
 * object and passes the three results to newInstance, which is the one place that calls the view
 * model constructor.
 */
package com.solvonia.app.presentation.scene.category_feed.calendar;

import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.FilterDataModel;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CalendarViewModel_Factory implements Factory<CalendarViewModel> {
  private final Provider<FeedDataModel> dataModelProvider;

  private final Provider<FilterDataModel> filterDataModelProvider;

  private final Provider<NavigationManager> mNavigationManagerProvider;

  public CalendarViewModel_Factory(
      Provider<FeedDataModel> dataModelProvider,
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    this.dataModelProvider = dataModelProvider;
    this.filterDataModelProvider = filterDataModelProvider;
    this.mNavigationManagerProvider = mNavigationManagerProvider;
  }

  @Override
  public CalendarViewModel get() {
    // Java evaluates arguments left to right, so each get() call queries the feed, filter and
    // navigation providers in that order.
    return newInstance(
        dataModelProvider.get(), filterDataModelProvider.get(), mNavigationManagerProvider.get());
  }

  public static CalendarViewModel_Factory create(
      Provider<FeedDataModel> dataModelProvider,
      Provider<FilterDataModel> filterDataModelProvider,
      Provider<NavigationManager> mNavigationManagerProvider) {
    return new CalendarViewModel_Factory(
        dataModelProvider, filterDataModelProvider, mNavigationManagerProvider);
  }

  /**
   * This can be used without providers when the three dependencies are already at hand. The
   * parameter order must match the CalendarViewModel constructor.
   */
  public static CalendarViewModel newInstance(
      FeedDataModel dataModel, FilterDataModel filterDataModel, NavigationManager navigationManager) {
    return new CalendarViewModel(dataModel, filterDataModel, navigationManager);
  }
}
