/*
 * Builds TechnologiesUIModel values from a Realm list of Technology records. Each function sets
 * format2D and format3D from the names of entries whose ids match the 2D and 3D resource strings,
 * then joins the aggregate technology ids into one display string. The vertical-separator variant
 * lowercases and de-duplicates the ids and joins them with " | ". The movie-details variant joins
 * them with the resource comma and and-separators, then passes the result through
 * removeDuplicatesCinetech.
 */
package com.solvonia.app.presentation.utlis.mapper

import com.solvonia.app.R
import com.solvonia.app.model.data.Technology
import com.solvonia.app.model.repository.local.ResourcesProvider
import com.solvonia.app.presentation.scene.favorite_movies.FavoriteMoviesViewModel
import io.realm.RealmList
import java.util.Locale

fun mapTechToUIModelWithVerticalSeparator(
  techs: RealmList<Technology>,
  resources: ResourcesProvider
): FavoriteMoviesViewModel.TechnologiesUIModel {
  return FavoriteMoviesViewModel.TechnologiesUIModel().apply {
    techs.forEach {
      // Both the idFormat equality and the case-insensitive id substring checks can set a format,
      // and later entries overwrite earlier ones, so the last matching technology in the list
      // wins.
      if (it.idFormat == resources.getString(R.string.mapper_2d)) format2D = it.nameFormat
      if (it.idFormat == resources.getString(R.string.mapper_3d)) format3D = it.nameFormat
      if (it.id.contains(
          resources.getString(R.string.mapper_2d),
          true
        )
      ) format2D = it.nameFormat
      if (it.id.contains(
          resources.getString(R.string.mapper_3d),
          true
        )
      ) format3D = it.nameFormat
    }
    // A null idAggrTechnology becomes the text "null" through the template; toSet drops duplicates
    // after lowercasing and keeps first-seen order, e.g. [IMAX, imax, 4DX] gives "imax | 4dx".
    idAggrTech = techs.map { it.idAggrTechnology?.lowercase(Locale.getDefault()) }.toSet().joinToString(
      separator = " | "
    ) { "$it" }
  }

}

fun mapTechToUIModelMovieDetails(
  techs: RealmList<Technology>,
  resources: ResourcesProvider
): FavoriteMoviesViewModel.TechnologiesUIModel =
  FavoriteMoviesViewModel.TechnologiesUIModel().apply {
    techs.forEach {
      if (it.id.contains(
          resources.getString(R.string.mapper_2d),
          true
        )
      ) format2D = it.nameFormat
      if (it.id.contains(
          resources.getString(R.string.mapper_3d),
          true
        )
      ) format3D = it.nameFormat
    }
    // With three or more entries, all but the last are joined by the comma separator, the
    // and-separator is the postfix, and the last id is appended; e.g. A, B, C gives
    // A<comma>B<and>C. Two or fewer use only the and-separator, and an empty list gives "".
    idAggrTech = when (techs.size > 2) {
      true -> techs
          .dropLast(1)
          .joinToString(
            separator = resources.getString(R.string.separator_comma),
            postfix = resources.getString(R.string.separator_and)
          ) {
            "${it.idAggrTechnology}"
          } + techs.last()?.idAggrTechnology

      false -> techs.joinToString(separator = resources.getString(R.string.separator_and)) {
        "${it.idAggrTechnology}"
      }
    }
    if (idAggrTech != null) {
      idAggrTech = removeDuplicatesCinetech(idAggrTech!!, resources)
    }
  }

/**
 * Two case-insensitive replacements run in order: the duplicate-with-separator text becomes a
 * single cinetech text, then a comma followed by cinetech, the and-separator and cinetech is
 * shortened to the and-separator plus one cinetech.
 */
fun removeDuplicatesCinetech(idAggrTech: String, resources: ResourcesProvider): String =
  idAggrTech.replace(
    resources.getString(R.string.dup_cinetech_with_separator),
    resources.getString(R.string.technoligy_cinetech_text),
    true
  ).replace(
    ",${resources.getString(R.string.technoligy_cinetech_text)}${resources.getString(R.string.separator_and)}${resources.getString(R.string.technoligy_cinetech_text)}",
    "${resources.getString(R.string.separator_and)}${resources.getString(
      R.string.technoligy_cinetech_text
    )}",
    true
  )
