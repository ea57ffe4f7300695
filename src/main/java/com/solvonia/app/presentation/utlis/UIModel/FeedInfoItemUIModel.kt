/*
 * Mutable data class whose equality compares all six fields.
 */
package com.solvonia.app.presentation.utlis.UIModel

data class FeedInfoItemUIModel(var id: String, var title: String?, var message: String?, var imageLink: String?, var link: String?, var linkTitle: String?)
