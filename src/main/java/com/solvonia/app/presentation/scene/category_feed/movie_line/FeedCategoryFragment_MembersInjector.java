/*
 * Supplies FeedCategoryFragment with its view model for Dagger. One provider is kept, each
 * injectMembers call draws a FeedCategoryViewModel from it, and the static helper stores that
 * object in the fragment's mFeedCategoryViewModel field.
 */
package com.solvonia.app.presentation.scene.category_feed.movie_line;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedCategoryFragment_MembersInjector implements MembersInjector<FeedCategoryFragment> {
  private final Provider<FeedCategoryViewModel> mFeedCategoryViewModelProvider;

  public FeedCategoryFragment_MembersInjector(
      Provider<FeedCategoryViewModel> mFeedCategoryViewModelProvider) {
    this.mFeedCategoryViewModelProvider = mFeedCategoryViewModelProvider;
  }

  public static MembersInjector<FeedCategoryFragment> create(
      Provider<FeedCategoryViewModel> mFeedCategoryViewModelProvider) {
    return new FeedCategoryFragment_MembersInjector(mFeedCategoryViewModelProvider);
  }

  @Override
  public void injectMembers(FeedCategoryFragment instance) {
    // The provider is consulted on every injection, so injecting the same fragment twice replaces
    // the field with whatever the second call returns.
    injectMFeedCategoryViewModel(instance, mFeedCategoryViewModelProvider.get());
  }

  public static void injectMFeedCategoryViewModel(FeedCategoryFragment instance,
      FeedCategoryViewModel mFeedCategoryViewModel) {
    instance.mFeedCategoryViewModel = mFeedCategoryViewModel;
  }
}
