/*
 * Produces MainProfileDrawerViewModel objects from seven Dagger providers covering the auth, user,
 * feed, message and tickets data models, navigation and error handling. The constructor and create
 * only store the providers. get() resolves every provider and hands the seven results to
 * newInstance, which is the only place that calls the view model constructor. Changing a
 * dependency means editing the fields, the constructor, create, get() and newInstance together,
 * since each repeats the same seven-item order.
 */
package com.solvonia.app.presentation.scene.category_feed.main;

import com.solvonia.app.model.domain.AuthDataModel;
import com.solvonia.app.model.domain.FeedDataModel;
import com.solvonia.app.model.domain.MessageDataModel;
import com.solvonia.app.model.domain.TicketsDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainProfileDrawerViewModel_Factory implements Factory<MainProfileDrawerViewModel> {
  private final Provider<AuthDataModel> authDataModelProvider;

  private final Provider<UserDataModel> userDataModelProvider;

  private final Provider<FeedDataModel> feedDataModelProvider;

  private final Provider<MessageDataModel> messageDataModelProvider;

  private final Provider<TicketsDataModel> ticketsDataModelProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<ErrorConsumer> errorConsumerProvider;

  public MainProfileDrawerViewModel_Factory(
      Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<MessageDataModel> messageDataModelProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    // The providers are stored as given without checks, so a null provider surfaces only later, as
    // a NullPointerException inside get().
    this.authDataModelProvider = authDataModelProvider;
    this.userDataModelProvider = userDataModelProvider;
    this.feedDataModelProvider = feedDataModelProvider;
    this.messageDataModelProvider = messageDataModelProvider;
    this.ticketsDataModelProvider = ticketsDataModelProvider;
    this.navigationManagerProvider = navigationManagerProvider;
    this.errorConsumerProvider = errorConsumerProvider;
  }

  @Override
  public MainProfileDrawerViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in parameter order, auth
    // first and error consumer last. A provider that throws stops the call before the later ones
    // are touched, and no view model is built.
    return newInstance(authDataModelProvider.get(), userDataModelProvider.get(), feedDataModelProvider.get(), messageDataModelProvider.get(), ticketsDataModelProvider.get(), navigationManagerProvider.get(), errorConsumerProvider.get());
  }

  public static MainProfileDrawerViewModel_Factory create(
      Provider<AuthDataModel> authDataModelProvider,
      Provider<UserDataModel> userDataModelProvider,
      Provider<FeedDataModel> feedDataModelProvider,
      Provider<MessageDataModel> messageDataModelProvider,
      Provider<TicketsDataModel> ticketsDataModelProvider,
      Provider<NavigationManager> navigationManagerProvider,
      Provider<ErrorConsumer> errorConsumerProvider) {
    return new MainProfileDrawerViewModel_Factory(authDataModelProvider, userDataModelProvider, feedDataModelProvider, messageDataModelProvider, ticketsDataModelProvider, navigationManagerProvider, errorConsumerProvider);
  }

  /**
   * Lets a caller that already has the seven dependencies build the view model directly, without
   * going through providers.
   */
  public static MainProfileDrawerViewModel newInstance(AuthDataModel authDataModel,
      UserDataModel userDataModel, FeedDataModel feedDataModel, MessageDataModel messageDataModel,
      TicketsDataModel ticketsDataModel, NavigationManager navigationManager,
      ErrorConsumer errorConsumer) {
    return new MainProfileDrawerViewModel(authDataModel, userDataModel, feedDataModel, messageDataModel, ticketsDataModel, navigationManager, errorConsumer);
  }
}
