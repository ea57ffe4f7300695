/*
 * Groups feed items under a short title. titleLong defaults to titleShort but can be set to null
 * explicitly.
 */
package com.solvonia.app.presentation.utlis.UIModel

import com.solvonia.app.presentation.scene.category_feed.adapter.items.FeedContentItem

class FeedCategoryUIModel(val feedItemList: List<FeedContentItem>, val titleShort: String, val titleLong: String? = titleShort, val feedHeaderCard: Boolean = false, var positionStart: Int = 0, var positionEnd: Int = 0)
