/*
 * Completes a FavoriteMoviesFragment by writing its viewModel and mAppFragmentFactory fields. The
 * two providers come in through the constructor or create; injectMembers draws one value from each
 * and passes it to a static setter, which assigns the field with no checks, so the fields must be
 * accessible from this package and the fragment must exist before this runs.
 */
package com.solvonia.app.presentation.scene.favorite_movies;

import com.solvonia.app.presentation.activity.AppFragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteMoviesFragment_MembersInjector implements MembersInjector<FavoriteMoviesFragment> {
  private final Provider<FavoriteMoviesViewModel> viewModelProvider;

  private final Provider<AppFragmentFactory> mAppFragmentFactoryProvider;

  public FavoriteMoviesFragment_MembersInjector(Provider<FavoriteMoviesViewModel> viewModelProvider,
      Provider<AppFragmentFactory> mAppFragmentFactoryProvider) {
    this.viewModelProvider = viewModelProvider;
    this.mAppFragmentFactoryProvider = mAppFragmentFactoryProvider;
  }

  public static MembersInjector<FavoriteMoviesFragment> create(
      Provider<FavoriteMoviesViewModel> viewModelProvider,
      Provider<AppFragmentFactory> mAppFragmentFactoryProvider) {
    return new FavoriteMoviesFragment_MembersInjector(viewModelProvider, mAppFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(FavoriteMoviesFragment instance) {
    // The view model is assigned before the fragment factory; a provider that throws leaves the
    // later field unset.
    injectViewModel(instance, viewModelProvider.get());
    injectMAppFragmentFactory(instance, mAppFragmentFactoryProvider.get());
  }

  public static void injectViewModel(FavoriteMoviesFragment instance,
      FavoriteMoviesViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectMAppFragmentFactory(FavoriteMoviesFragment instance,
      AppFragmentFactory mAppFragmentFactory) {
    instance.mAppFragmentFactory = mAppFragmentFactory;
  }
}
