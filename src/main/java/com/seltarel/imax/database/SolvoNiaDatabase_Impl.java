/*
 * Supplies the concrete database. d() lists fourteen names alongside two empty maps, and e()
 * builds the open-helper chain from the given config. f() and h() return fresh empty collections,
 * and i() maps the eleven DAO types to empty lists. Each DAO getter builds its DAO on first use.
 * The eleven volatile cache fields are the only state, and every getter guards its own field with
 * the same lock on this database.
 */
package com.seltarel.imax.database;

import a7.v_2;

import cabinet.CabinetDao;

import data.CreditDao;
import data.CreditDao_Impl;
import data.CustomerDao;
import data.FestivalDao;
import data.MovieCategoryDao;
import data.MovieDao;
import data.ProfileDao;
import data.TrailerDao;

import g7.a0_2;
import g7.p_2;

import genres.GenreDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l7.f_2;

import materials.AdditionalMaterialDao;

import persons.PersonDao;
import persons.PersonDao_Impl;

import q3.h_2;

public final class SolvoNiaDatabase_Impl extends SolvoNiaDatabase {
    /**
     * Volatile so that a thread taking the unlocked fast path sees a fully built DAO written by
     * another thread, not a half-initialised one.
     */
    public volatile GenreDao genreDaoCache;
    /**
     * creditDaoCache and personDaoCache are typed with the _Impl classes their getters construct;
     * the other nine hold the same type their getter returns.
     */
    public volatile CreditDao_Impl creditDaoCache;
    public volatile FestivalDao festivalDaoCache;
    public volatile MovieDao movieDaoCache;
    public volatile CustomerDao customerDaoCache;
    public volatile TrailerDao trailerDaoCache;
    public volatile PersonDao_Impl personDaoCache;
    public volatile AdditionalMaterialDao additionalMaterialDaoCache;
    public volatile CabinetDao cabinetDaoCache;
    public volatile ProfileDao profileDaoCache;
    public volatile MovieCategoryDao movieCategoryDaoCache;

    /**
     * Returns a new p_2 on every call, built from this database, two new empty maps of capacity 0
     * and fourteen names in fixed order, from CinemaEntity to additional_materials.
     */
    @Override
    public final p_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new p_2(this, hashMap, hashMap2, "CinemaEntity", "movies", "festivals", "genres", "trailers", "MovieGenreCrossRef", "MovieTrailerCrossRef", "CustomerEntity", "profiles", "person", "credits", "MovieMovieCategoryCrossRef", "movie_categories", "additional_materials");
    }

    /**
     * The callback gets this database in e and 25 in d. The result is an f_2 made from config.a,
     * config.b and an a0_2 that wraps config with that callback.
     */
    @Override
    public final k7.c_2 e(g7.g_2 config) {
        h_2 _openCallback = new h_2();
        _openCallback.e = this;
        _openCallback.d = 25;
        a0_2 _roomOpenHelper = new a0_2(config, _openCallback);
        ((v_2) config.c).getClass();
        f_2 openHelper = new f_2(config.a, config.b, _roomOpenHelper);
        return openHelper;
    }

    /**
     * A new empty list on every call, so no caller shares it with another.
     */
    @Override
    public final List f() {
        return new ArrayList();
    }

    /**
     * Likewise a new empty HashSet on every call.
     */
    @Override
    public final Set h() {
        return new HashSet();
    }

    /**
     * One entry per DAO getter, each with an immutable empty list; a new map is built on every
     * call.
     */
    @Override
    public final Map i() {
        HashMap hashMap = new HashMap();
        hashMap.put(GenreDao.class, Collections.emptyList());
        hashMap.put(CreditDao.class, Collections.emptyList());
        hashMap.put(FestivalDao.class, Collections.emptyList());
        hashMap.put(MovieDao.class, Collections.emptyList());
        hashMap.put(CustomerDao.class, Collections.emptyList());
        hashMap.put(TrailerDao.class, Collections.emptyList());
        hashMap.put(PersonDao.class, Collections.emptyList());
        hashMap.put(AdditionalMaterialDao.class, Collections.emptyList());
        hashMap.put(CabinetDao.class, Collections.emptyList());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        hashMap.put(MovieCategoryDao.class, Collections.emptyList());
        return hashMap;
    }

    // Each DAO is created lazily once, with double-checked locking on the database
    @Override
    public final MovieCategoryDao movieCategoryDao() {
        // Fast path: once the field is set, later calls return it without taking the lock.
        if (this.movieCategoryDaoCache != null) {
            return this.movieCategoryDaoCache;
        }
        MovieCategoryDao dao;
        // All eleven getters lock this same object, so a first call to one getter waits while
        // another getter is building its DAO. For example, if two threads make their first call to
        // movieCategoryDao() at the same time, both see null. One enters the lock and constructs
        // the DAO; the other then enters, finds the field set, and both return that one instance.
        synchronized (this) {
            if (this.movieCategoryDaoCache == null) {
                this.movieCategoryDaoCache = new MovieCategoryDao(this);
            }
            // Read into a local while the lock is still held, so the value returned is the one
            // seen inside the lock.
            dao = this.movieCategoryDaoCache;
        }
        return dao;
    }

    @Override
    public final GenreDao genreDao() {
        if (this.genreDaoCache != null) {
            return this.genreDaoCache;
        }
        GenreDao dao;
        synchronized (this) {
            if (this.genreDaoCache == null) {
                this.genreDaoCache = new GenreDao(this);
            }
            dao = this.genreDaoCache;
        }
        return dao;
    }

    @Override
    public final MovieDao movieDao() {
        if (this.movieDaoCache != null) {
            return this.movieDaoCache;
        }
        MovieDao dao;
        synchronized (this) {
            if (this.movieDaoCache == null) {
                this.movieDaoCache = new MovieDao(this);
            }
            dao = this.movieDaoCache;
        }
        return dao;
    }

    @Override
    public final PersonDao personDao() {
        if (this.personDaoCache != null) {
            return this.personDaoCache;
        }
        // The local is typed as PersonDao_Impl to match the cache field; callers still receive it
        // as a PersonDao.
        PersonDao_Impl dao;
        synchronized (this) {
            if (this.personDaoCache == null) {
                this.personDaoCache = new PersonDao_Impl(this);
            }
            dao = this.personDaoCache;
        }
        return dao;
    }

    @Override
    public final FestivalDao festivalDao() {
        if (this.festivalDaoCache != null) {
            return this.festivalDaoCache;
        }
        FestivalDao dao;
        synchronized (this) {
            if (this.festivalDaoCache == null) {
                this.festivalDaoCache = new FestivalDao(this);
            }
            dao = this.festivalDaoCache;
        }
        return dao;
    }

    @Override
    public final TrailerDao trailerDao() {
        if (this.trailerDaoCache != null) {
            return this.trailerDaoCache;
        }
        TrailerDao dao;
        synchronized (this) {
            if (this.trailerDaoCache == null) {
                this.trailerDaoCache = new TrailerDao(this);
            }
            dao = this.trailerDaoCache;
        }
        return dao;
    }

    @Override
    public final ProfileDao profileDao() {
        if (this.profileDaoCache != null) {
            return this.profileDaoCache;
        }
        ProfileDao dao;
        synchronized (this) {
            if (this.profileDaoCache == null) {
                this.profileDaoCache = new ProfileDao(this);
            }
            dao = this.profileDaoCache;
        }
        return dao;
    }

    @Override
    public final CreditDao creditDao() {
        if (this.creditDaoCache != null) {
            return this.creditDaoCache;
        }
        // Typed as CreditDao_Impl to match its cache field; callers receive it as a CreditDao.
        CreditDao_Impl dao;
        synchronized (this) {
            if (this.creditDaoCache == null) {
                this.creditDaoCache = new CreditDao_Impl(this);
            }
            dao = this.creditDaoCache;
        }
        return dao;
    }

    @Override
    public final CabinetDao cabinetDao() {
        if (this.cabinetDaoCache != null) {
            return this.cabinetDaoCache;
        }
        CabinetDao dao;
        synchronized (this) {
            if (this.cabinetDaoCache == null) {
                this.cabinetDaoCache = new CabinetDao(this);
            }
            dao = this.cabinetDaoCache;
        }
        return dao;
    }

    @Override
    public final AdditionalMaterialDao additionalMaterialDao() {
        if (this.additionalMaterialDaoCache != null) {
            return this.additionalMaterialDaoCache;
        }
        AdditionalMaterialDao dao;
        synchronized (this) {
            if (this.additionalMaterialDaoCache == null) {
                this.additionalMaterialDaoCache = new AdditionalMaterialDao(this);
            }
            dao = this.additionalMaterialDaoCache;
        }
        return dao;
    }

    /**
     * Follows the same pattern as the getters above; onCreate hands this DAO to
     * MovieStore.customerDao.
     */
    @Override
    public final CustomerDao customerDao() {
        if (customerDaoCache != null) {
            return customerDaoCache;
        }
        CustomerDao dao;
        synchronized (this) {
            if (customerDaoCache == null) {
                customerDaoCache = new CustomerDao(this);
            }
            dao = customerDaoCache;
        }
        return dao;
    }
}
