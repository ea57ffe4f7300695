/*
 * Builds InboxDetailViewModel objects for Dagger. get pulls a MessageDataModel from the stored
 * provider and passes it to the constructor, so each call yields a new view model. create wraps a
 * provider in a factory, and newInstance serves callers that already hold the model.
 */
package com.solvonia.app.presentation.scene.messages.detail;

import com.solvonia.app.model.domain.MessageDataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxDetailViewModel_Factory implements Factory<InboxDetailViewModel> {
  private final Provider<MessageDataModel> inboxSFDataModelProvider;

  public InboxDetailViewModel_Factory(Provider<MessageDataModel> inboxSFDataModelProvider) {
    this.inboxSFDataModelProvider = inboxSFDataModelProvider;
  }

  @Override
  public InboxDetailViewModel get() {
    return newInstance(inboxSFDataModelProvider.get());
  }

  public static InboxDetailViewModel_Factory create(
      Provider<MessageDataModel> inboxSFDataModelProvider) {
    return new InboxDetailViewModel_Factory(inboxSFDataModelProvider);
  }

  public static InboxDetailViewModel newInstance(MessageDataModel inboxSFDataModel) {
    return new InboxDetailViewModel(inboxSFDataModel);
  }
}
