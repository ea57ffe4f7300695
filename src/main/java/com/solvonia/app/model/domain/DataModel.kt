/*
 * Declares an empty marker interface, which CardDataModel implements.
 */
package com.solvonia.app.model.domain

interface DataModel
