/*
 * Sets the viewModel and rootViewModel fields of a MainFeedTheatersFragment. The providers are
 * held from construction or create, and injectMembers reads each one once per call and routes the
 * result through a static setter that writes the field directly, so those fields must be reachable
 * from this package.
 */
package com.solvonia.app.presentation.scene.category_feed.theaters;

import com.solvonia.app.presentation.activity.RootViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFeedTheatersFragment_MembersInjector implements MembersInjector<MainFeedTheatersFragment> {
  private final Provider<MainTheatersViewModel> viewModelProvider;

  private final Provider<RootViewModel> rootViewModelProvider;

  public MainFeedTheatersFragment_MembersInjector(
      Provider<MainTheatersViewModel> viewModelProvider,
      Provider<RootViewModel> rootViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.rootViewModelProvider = rootViewModelProvider;
  }

  public static MembersInjector<MainFeedTheatersFragment> create(
      Provider<MainTheatersViewModel> viewModelProvider,
      Provider<RootViewModel> rootViewModelProvider) {
    return new MainFeedTheatersFragment_MembersInjector(viewModelProvider, rootViewModelProvider);
  }

  @Override
  public void injectMembers(MainFeedTheatersFragment instance) {
    // Field order is fixed: the theaters view model first, then the root view model; a second
    // injectMembers call replaces both with fresh provider results.
    injectViewModel(instance, viewModelProvider.get());
    injectRootViewModel(instance, rootViewModelProvider.get());
  }

  public static void injectViewModel(MainFeedTheatersFragment instance,
      MainTheatersViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRootViewModel(MainFeedTheatersFragment instance,
      RootViewModel rootViewModel) {
    instance.rootViewModel = rootViewModel;
  }
}
