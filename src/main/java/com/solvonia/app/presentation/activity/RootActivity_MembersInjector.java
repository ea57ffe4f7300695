/*
 * Copies one value from each of eight Providers into the matching fields of a RootActivity. The
 * constructor or create stores the providers. injectMembers then resolves each one and hands the
 * value to a public static setter that writes the field directly, and those setters also let a
 * component fill one field with a value it already holds. Calling injectMembers again overwrites
 * all eight fields with fresh provider results.
 */
package com.solvonia.app.presentation.activity;

import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.presentation.feedback.Feedback;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;
import com.solvonia.app.presentation.scene.category_feed.movie_line.FeedCategoryViewModel;
import com.solvonia.app.presentation.utlis.TempUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills RootActivity's eight @Inject fields by direct assignment, so none of them may become
 * private.
 */
public final class RootActivity_MembersInjector implements MembersInjector<RootActivity> {
  /**
   * No provider is called until injectMembers, so whether the activity shares an instance with
   * other classes depends only on that provider's own binding.
   */
  private final Provider<ErrorConsumer> errorConsumerProvider;

  private final Provider<RootViewModel> viewModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  /**
   * The m-prefixed names match the RootActivity fields they fill, and the setters carry the same
   * names.
   */
  private final Provider<AppFragmentFactory> mAppFragmentFactoryProvider;

  private final Provider<MessageDataModel> messageDataModelProvider;

  private final Provider<FeedCategoryViewModel> feedCategoryViewModelProvider;

  private final Provider<Feedback> mFeedbackProvider;

  private final Provider<TempUtils> mTempUtilsProvider;

  /**
   * All eight providers have distinct value types, so passing two in swapped order fails to
   * compile instead of filling the wrong field.
   */
  public RootActivity_MembersInjector(Provider<ErrorConsumer> errorConsumerProvider,
      Provider<RootViewModel> viewModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFragmentFactory> mAppFragmentFactoryProvider,
      Provider<MessageDataModel> messageDataModelProvider,
      Provider<FeedCategoryViewModel> feedCategoryViewModelProvider,
      Provider<Feedback> mFeedbackProvider, Provider<TempUtils> mTempUtilsProvider) {
    this.errorConsumerProvider = errorConsumerProvider;
    this.viewModelProvider = viewModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.mAppFragmentFactoryProvider = mAppFragmentFactoryProvider;
    this.messageDataModelProvider = messageDataModelProvider;
    this.feedCategoryViewModelProvider = feedCategoryViewModelProvider;
    this.mFeedbackProvider = mFeedbackProvider;
    this.mTempUtilsProvider = mTempUtilsProvider;
  }

  /**
   * Declared to return the MembersInjector interface; every call builds a new injector, and
   * nothing is cached between calls.
   */
  public static MembersInjector<RootActivity> create(Provider<ErrorConsumer> errorConsumerProvider,
      Provider<RootViewModel> viewModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<AppFragmentFactory> mAppFragmentFactoryProvider,
      Provider<MessageDataModel> messageDataModelProvider,
      Provider<FeedCategoryViewModel> feedCategoryViewModelProvider,
      Provider<Feedback> mFeedbackProvider, Provider<TempUtils> mTempUtilsProvider) {
    return new RootActivity_MembersInjector(errorConsumerProvider, viewModelProvider, navigationManagerProvider, mAppFragmentFactoryProvider, messageDataModelProvider, feedCategoryViewModelProvider, mFeedbackProvider, mTempUtilsProvider);
  }

  /**
   * A provider that throws stops injection there, leaving the fields after it with whatever
   * RootActivity held before.
   */
  @Override
  public void injectMembers(RootActivity instance) {
    // Fields are assigned in declaration order, each provider resolved once per injection.
    injectErrorConsumer(instance, errorConsumerProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
    injectMAppFragmentFactory(instance, mAppFragmentFactoryProvider.get());
    injectMessageDataModel(instance, messageDataModelProvider.get());
    injectFeedCategoryViewModel(instance, feedCategoryViewModelProvider.get());
    injectMFeedback(instance, mFeedbackProvider.get());
    injectMTempUtils(instance, mTempUtilsProvider.get());
  }

  /**
   * There is no null check: a null from the provider is written into the field as it is.
   */
  public static void injectErrorConsumer(RootActivity instance, ErrorConsumer errorConsumer) {
    instance.errorConsumer = errorConsumer;
  }

  public static void injectViewModel(RootActivity instance, RootViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectNavigationManager(RootActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  /**
   * Renaming the field in RootActivity breaks this assignment, so the field and this setter must
   * change together.
   */
  public static void injectMAppFragmentFactory(RootActivity instance,
      AppFragmentFactory mAppFragmentFactory) {
    instance.mAppFragmentFactory = mAppFragmentFactory;
  }

  public static void injectMessageDataModel(RootActivity instance,
      MessageDataModel messageDataModel) {
    instance.messageDataModel = messageDataModel;
  }

  public static void injectFeedCategoryViewModel(RootActivity instance,
      FeedCategoryViewModel feedCategoryViewModel) {
    instance.feedCategoryViewModel = feedCategoryViewModel;
  }

  /**
   * Static and public, so this field can be set alone without resolving the other seven providers.
   */
  public static void injectMFeedback(RootActivity instance, Feedback mFeedback) {
    instance.mFeedback = mFeedback;
  }

  public static void injectMTempUtils(RootActivity instance, TempUtils mTempUtils) {
    instance.mTempUtils = mTempUtils;
  }
}
