/*
 * Converts a FeedInfoItem into a FeedInfoItemUIModel, passing its six fields positionally in
 * constructor order.
 */
package com.solvonia.app.presentation.utlis.mapper

import com.solvonia.app.model.data.FeedInfoItem
import com.solvonia.app.presentation.utlis.UIModel.FeedInfoItemUIModel

fun FeedInfoItem.toUIModel() =
  FeedInfoItemUIModel(
    id, title, message, imageLink, link, linkTitle
  )
