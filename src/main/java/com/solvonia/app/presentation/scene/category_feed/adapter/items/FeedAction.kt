/*
 * Lists three feed item actions: add to favorites, remove from favorites and not interested.
 */
package com.solvonia.app.presentation.scene.category_feed.adapter.items

enum class FeedAction {
    AddToFavoriteAction,
    RemoveFromFavoriteAction,
    NotInterestAction
}
