/*
 * Starts the app process: onCreate turns crash-report collection on, then fills static fields
 * across the app (service locator, store DAOs, binding holder) and builds a DevicePresenter from
 * four dependencies, which it registers in a class-keyed registry. It then hands a PrefetchJob and
 * the scope field to x8.a_2.Z and configures the SFMCSdk marketing SDK. Everything set here is
 * static or app-wide, so any code that reads those fields depends on onCreate having run first.
 */
package com.seltarel.imax;

import account.AccountStore;

import android.app.Application;
import android.content.SharedPreferences;

import ay.e_2;
import ay.o_2;

import binding.BindingHolder;

import cabinet.CabinetDao;

import catalog.GenreStore;

import cinema.MovieStore;

import com.seltarel.imax.database.SolvoNiaDatabase;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import cy.d_2;

import data.CreditDao;
import data.CustomerDao;
import data.FestivalDao;
import data.MovieCategoryDao;
import data.MovieDao;
import data.ProfileDao;
import data.TrailerDao;

import device.DevicePresenter;
import device.DeviceRepository;
import device.ErrorReporter;

import di.ProviderHolder;

import g7.v_2;

import genres.GenreDao;

import gx.y_2;

import ib.j_2;

import injection.AppProviders;

import lc.g_2;

import locator.ServiceLocator;

import marketing.MarketingComponent;
import marketing.MarketingModule;

import materials.AdditionalMaterialDao;

import people.PeopleComponent;
import people.PeopleStore;

import persons.PersonDao;

import prefetch.PrefetchJob;

import schedule.ScheduleComponent;
import schedule.ScheduleModule;

import sessions.SessionRepository;

import sfmc.SfmcConfig;
import sfmc.SfmcManager;
import sfmc.SfmcReadyListener;

import startup.ContextBinding;
import startup.ContextHandler;
import startup.FactoryHandler;

import vx.k0_2;

import xc.p_2;
import xc.s_2;

public final class SolvoNiaApp extends Application {

    /**
     * Built once in the constructor from o_2.a and passed, along with the PrefetchJob, to x8.a_2.Z
     * in onCreate; it is public and final, so it lasts as long as the application object.
     */
    public final e_2 scope;

    public SolvoNiaApp() {
        super();
        d_2 dispatcher = k0_2.a;
        scope = w2.d_2.o(o_2.a);
    }

    /**
     * Android calls this once per process before any activity is created, so each static field set
     * below is in place before the first screen runs.
     */
    @Override
    public final void onCreate() {
        super.onCreate();

        // Switch Crashlytics data collection on and store the choice in its preferences
        tc.d_2 crashlytics = (tc.d_2) g_2.c().b(tc.d_2.class);
        if (crashlytics == null) {
            // Startup stops here if the lookup returns null, before any later step runs.
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        p_2 core = crashlytics.a;
        // enabled is always TRUE here, so only the non-null branches below run: c is cleared, i is
        // set to TRUE and the preference key is written as true.
        Boolean enabled = Boolean.TRUE;
        s_2 arbiter = core.b;
        // Holding the arbiter's lock keeps the field updates and the preference write from
        // interleaving with other code that locks the same object.
        synchronized (arbiter) {
            if (enabled != null) {
                arbiter.c = false;
            }
            Boolean collectionEnabled;
            if (enabled != null) {
                collectionEnabled = enabled;
            } else {
                g_2 firebaseApp = (g_2) arbiter.e;
                firebaseApp.a();
                collectionEnabled = arbiter.a(firebaseApp.a);
            }
            arbiter.i = collectionEnabled;
            SharedPreferences.Editor editor = ((SharedPreferences) arbiter.d).edit();
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                editor.remove("firebase_crashlytics_collection_enabled");
            }
            // apply() commits the change in memory and writes it to disk asynchronously, so
            // onCreate does not wait for the disk.
            editor.apply();
            synchronized (arbiter.f) {
                // Flag b records whether g has had d(null) called on it. While b() holds, this
                // happens once; when b() turns false, g is swapped for a fresh j_2 and b is
                // cleared, so the next time b() holds the new g gets d(null) in turn.
                if (arbiter.b()) {
                    if (!arbiter.b) {
                        ((j_2) arbiter.g).d(null);
                        arbiter.b = true;
                    }
                } else if (arbiter.b) {
                    arbiter.g = new j_2();
                    arbiter.b = false;
                }
            }
        }

        // The same registry object goes to FactoryHandler below and receives the DevicePresenter
        // at the end of onCreate.
        v_2 registry = new v_2(2);
        ErrorReporter errorReporter = new ErrorReporter();

        // Stored both in AppProviders and locally; the local copy supplies the DeviceRepository
        // for the presenter.
        ProviderHolder repositoryHolder = AppProviders.repositoryHolder = new ProviderHolder(this, null);
        // Its provider is read once for each DAO below, and each get() result is cast to
        // SolvoNiaDatabase.
        ProviderHolder databaseHolder = new ProviderHolder(this);

        ServiceLocator.contextHandler = new ContextHandler(this, null);
        ServiceLocator.contextAction = new b7.s_2(this, 3);
        ServiceLocator.factoryHandler = new FactoryHandler(registry, null);
        ServiceLocator.errorReporter = errorReporter;

        // Hand each DAO of the database to the store that uses it
        CabinetDao cabinetDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).cabinetDao();
        // Every DAO passes through lc.b_2.q0 before its static field is set. MovieStore ends up
        // with seven DAOs, PeopleStore with two, and AccountStore and GenreStore with one each:
        // eleven in all, one per database getter.
        lc.b_2.q0(cabinetDao);
        AccountStore.cabinetDao = cabinetDao;
        PersonDao personDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).personDao();
        lc.b_2.q0(personDao);
        PeopleStore.personDao = personDao;
        AdditionalMaterialDao additionalMaterialDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).additionalMaterialDao();
        lc.b_2.q0(additionalMaterialDao);
        PeopleStore.additionalMaterialDao = additionalMaterialDao;
        GenreDao genreDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).genreDao();
        lc.b_2.q0(genreDao);
        GenreStore.genreDao = genreDao;
        CreditDao creditDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).creditDao();
        lc.b_2.q0(creditDao);
        MovieStore.creditDao = creditDao;
        TrailerDao trailerDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).trailerDao();
        lc.b_2.q0(trailerDao);
        MovieStore.trailerDao = trailerDao;
        FestivalDao festivalDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).festivalDao();
        lc.b_2.q0(festivalDao);
        MovieStore.festivalDao = festivalDao;
        CustomerDao customerDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).customerDao();
        lc.b_2.q0(customerDao);
        MovieStore.customerDao = customerDao;
        MovieDao movieDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).movieDao();
        lc.b_2.q0(movieDao);
        MovieStore.movieDao = movieDao;
        ProfileDao profileDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).profileDao();
        lc.b_2.q0(profileDao);
        MovieStore.profileDao = profileDao;
        MovieCategoryDao movieCategoryDao = ((SolvoNiaDatabase) ((rw.a_2) databaseHolder.provider).get()).movieCategoryDao();
        lc.b_2.q0(movieCategoryDao);
        MovieStore.movieCategoryDao = movieCategoryDao;

        BindingHolder.binding = new ContextBinding(this);

        // Each dependency is obtained through getInstance(this) on its module holder, passing this
        // application. The people component is read through PeopleStore, whose DAO fields were set
        // just above.
        DevicePresenter devicePresenter = new DevicePresenter(
                (SessionRepository) ((ScheduleComponent) ScheduleModule.holder.getInstance(this)).repositoryProvider.get(),
                ((PeopleComponent) PeopleStore.holder.getInstance(this)).repository(),
                (DeviceRepository) ((rw.a_2) repositoryHolder.provider).get(),
                (SfmcManager) ((MarketingComponent) MarketingModule.holder.getInstance(this)).managerProvider.get()
        );

        registry.a.put(y_2.a(DevicePresenter.class), devicePresenter);

        // PrefetchJob is built with this application and handed to x8.a_2.Z together with the
        // scope from the constructor.
        x8.a_2.Z(scope, null, 0, new PrefetchJob(this, null), 3);

        SfmcConfig config = new SfmcConfig(this);
        // Configuring the marketing SDK is the last step, so it happens after every DAO, locator
        // field and the presenter are in place; SfmcReadyListener.INSTANCE is passed as its
        // listener.
        SFMCSdk.Companion.configure(this, (SFMCSdkModuleConfig) config.moduleConfig.getValue(), SfmcReadyListener.INSTANCE);
    }
}
