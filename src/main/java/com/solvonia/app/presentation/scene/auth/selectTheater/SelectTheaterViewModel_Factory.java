/*
 * Produces SelectTheaterViewModel objects for Dagger from five providers: navigation manager,
 * theaters data model, user data model, error consumer and feedback. Each get() asks every
 * provider once, in that order, and hands the values to the static newInstance, which passes them
 * straight to the view model constructor in the same positions. create() and the public
 * constructor both yield a factory holding the five providers unchanged. The factory itself keeps
 * no view model between calls.
 */
package com.solvonia.app.presentation.scene.auth.selectTheater;

import com.solvonia.app.model.domain.TheatersDataModel;
import com.solvonia.app.model.domain.UserDataModel;
import com.solvonia.app.presentation.feedback.Feedback;
import com.solvonia.app.presentation.helper.ErrorConsumer;
import com.solvonia.app.presentation.navigation.NavigationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectTheaterViewModel_Factory implements Factory<SelectTheaterViewModel> {
    /**
     * The five provider fields are final and set once in the constructor. Their order here mirrors
     * the constructor parameters of the view model.
     */
    private final Provider<NavigationManager> mNavigationManagerProvider;

    private final Provider<TheatersDataModel> mTheatersDataModelProvider;

    private final Provider<UserDataModel> mUserDataModelProvider;

    private final Provider<ErrorConsumer> errorConsumerProvider;

    private final Provider<Feedback> mFeedbackProvider;


    public SelectTheaterViewModel_Factory(Provider<NavigationManager> mNavigationManagerProvider,
                                          Provider<TheatersDataModel> mTheatersDataModelProvider,
                                          Provider<UserDataModel> mUserDataModelProvider,
                                          Provider<ErrorConsumer> errorConsumerProvider,
                                          Provider<Feedback> mFeedbackProvider) {
        this.mNavigationManagerProvider = mNavigationManagerProvider;
        this.mTheatersDataModelProvider = mTheatersDataModelProvider;
        this.mUserDataModelProvider = mUserDataModelProvider;
        this.errorConsumerProvider = errorConsumerProvider;
        this.mFeedbackProvider = mFeedbackProvider;
    }

    @Override
    public SelectTheaterViewModel get() {
        // Arguments are evaluated left to right, so the navigation manager is obtained first and
        // feedback last. An exception from one provider stops the later ones from being asked, and
        // no view model is built.
        return newInstance(mNavigationManagerProvider.get(),
                mTheatersDataModelProvider.get(),
                mUserDataModelProvider.get(),
                errorConsumerProvider.get(),
                mFeedbackProvider.get());
    }

    public static SelectTheaterViewModel_Factory create(Provider<NavigationManager> mNavigationManagerProvider,
                                                        Provider<TheatersDataModel> mTheatersDataModelProvider,
                                                        Provider<UserDataModel> mUserDataModelProvider,
                                                        Provider<ErrorConsumer> errorConsumerProvider,
                                                        Provider<Feedback> mFeedbackProvider) {
        return new SelectTheaterViewModel_Factory(mNavigationManagerProvider,
                mTheatersDataModelProvider,
                mUserDataModelProvider,
                errorConsumerProvider,
                mFeedbackProvider);
    }

    /**
     * The parameter names mix m-prefixed and plain forms, but only position matters: the third
     * value must be the user data model and the fourth the error consumer.
     */
    public static SelectTheaterViewModel newInstance(NavigationManager mNavigationManager,
                                                     TheatersDataModel mTheatersDataModel,
                                                     UserDataModel userDataModel,
                                                     ErrorConsumer errorConsumer,
                                                     Feedback mFeedback) {
        return new SelectTheaterViewModel(mNavigationManager,
                mTheatersDataModel,
                userDataModel,
                errorConsumer,
                mFeedback);
    }
}
