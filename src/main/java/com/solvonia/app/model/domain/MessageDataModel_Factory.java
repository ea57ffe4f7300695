/*
 * Produces MessageDataModel objects from MessageDataModel's local, remote and prefs data sources.
 * The constructor and create() keep the three providers. get() queries each once and passes the
 * values to newInstance, which builds a new model on every call. newInstance alone covers callers
 * that already hold the sources.
 */
package com.solvonia.app.model.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageDataModel_Factory implements Factory<MessageDataModel> {
  private final Provider<MessageDataModel.LocalDataSource> localDataSourceProvider;

  private final Provider<MessageDataModel.RemoteDataSource> remoteDataSourceProvider;

  private final Provider<MessageDataModel.PrefsDataSource> prefsDaraSourceProvider;

  public MessageDataModel_Factory(Provider<MessageDataModel.LocalDataSource> localDataSourceProvider,
      Provider<MessageDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<MessageDataModel.PrefsDataSource> prefsDaraSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.prefsDaraSourceProvider = prefsDaraSourceProvider;
  }

  @Override
  public MessageDataModel get() {
    // Reads local, then remote, then the prefs provider, the exact order the MessageDataModel
    // constructor takes them in. A provider that throws ends get() before any model is built.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), prefsDaraSourceProvider.get());
  }

  public static MessageDataModel_Factory create(
      Provider<MessageDataModel.LocalDataSource> localDataSourceProvider,
      Provider<MessageDataModel.RemoteDataSource> remoteDataSourceProvider,
      Provider<MessageDataModel.PrefsDataSource> prefsDaraSourceProvider) {
    return new MessageDataModel_Factory(localDataSourceProvider, remoteDataSourceProvider, prefsDaraSourceProvider);
  }

  public static MessageDataModel newInstance(MessageDataModel.LocalDataSource localDataSource,
      MessageDataModel.RemoteDataSource remoteDataSource,
      MessageDataModel.PrefsDataSource prefsDataSource) {
    return new MessageDataModel(localDataSource, remoteDataSource, prefsDataSource);
  }
}
