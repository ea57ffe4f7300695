/*
 * Produces ScreenshotsViewModel objects. get fetches a ScreenshotsDataModel from the stored
 * provider and passes it to newInstance, which constructs the view model.
 */
package com.solvonia.app.presentation.scene.moviedetails.screenshots;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotsViewModel_Factory implements Factory<ScreenshotsViewModel> {
  private final Provider<ScreenshotsDataModel> screenshotsDataModelProvider;

  public ScreenshotsViewModel_Factory(
      Provider<ScreenshotsDataModel> screenshotsDataModelProvider) {
    this.screenshotsDataModelProvider = screenshotsDataModelProvider;
  }

  @Override
  public ScreenshotsViewModel get() {
    // Each call builds a new view model; if the provider throws, nothing is built and the
    // exception passes to the caller.
    return newInstance(screenshotsDataModelProvider.get());
  }

  public static ScreenshotsViewModel_Factory create(
      Provider<ScreenshotsDataModel> screenshotsDataModelProvider) {
    return new ScreenshotsViewModel_Factory(screenshotsDataModelProvider);
  }

  public static ScreenshotsViewModel newInstance(ScreenshotsDataModel screenshotsDataModel) {
    return new ScreenshotsViewModel(screenshotsDataModel);
  }
}
