/*
 * Assigns a FilterTagViewModel to a FilterTagFragment for Dagger. The stored provider is read once
 * per injectMembers call, and its result goes to the static helper, which sets the fragment's
 * mViewModel field.
 */
package com.solvonia.app.presentation.scene.category_feed.filterTag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterTagFragment_MembersInjector implements MembersInjector<FilterTagFragment> {
  private final Provider<FilterTagViewModel> mViewModelProvider;

  public FilterTagFragment_MembersInjector(Provider<FilterTagViewModel> mViewModelProvider) {
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<FilterTagFragment> create(
      Provider<FilterTagViewModel> mViewModelProvider) {
    return new FilterTagFragment_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(FilterTagFragment instance) {
    injectMViewModel(instance, mViewModelProvider.get());
  }

  public static void injectMViewModel(FilterTagFragment instance, FilterTagViewModel mViewModel) {
    // This is a plain field assignment with no null check, so whatever the caller passes, null
    // included, ends up in the fragment.
    instance.mViewModel = mViewModel;
  }
}
