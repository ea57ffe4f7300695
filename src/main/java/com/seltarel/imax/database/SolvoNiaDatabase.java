/*
 * Declares the app's database as an abstract w_2 subclass with eleven abstract DAO getters.
 * SolvoNiaApp.onCreate calls each getter once and stores every result in a static store field.
 */
package com.seltarel.imax.database;

import cabinet.CabinetDao;

import data.CreditDao;
import data.CustomerDao;
import data.FestivalDao;
import data.MovieCategoryDao;
import data.MovieDao;
import data.ProfileDao;
import data.TrailerDao;

import g7.w_2;

import genres.GenreDao;

import materials.AdditionalMaterialDao;

import persons.PersonDao;

/**
 * Declares one getter per DAO. SolvoNiaDatabase_Impl builds each DAO on its first call and
 * returns that same instance afterwards.
 */
public abstract class SolvoNiaDatabase extends w_2 {
    /**
     * Callers cast a provider result to this type before calling these getters, so any database
     * they receive must extend SolvoNiaDatabase.
     */
    public abstract MovieCategoryDao movieCategoryDao();
    public abstract GenreDao genreDao();
    public abstract MovieDao movieDao();
    public abstract PersonDao personDao();
    public abstract FestivalDao festivalDao();
    public abstract TrailerDao trailerDao();
    public abstract ProfileDao profileDao();
    public abstract CreditDao creditDao();
    public abstract CabinetDao cabinetDao();
    public abstract AdditionalMaterialDao additionalMaterialDao();
    public abstract CustomerDao customerDao();
}
