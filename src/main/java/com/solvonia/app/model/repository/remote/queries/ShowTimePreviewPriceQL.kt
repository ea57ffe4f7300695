/*
 * Declares the cash and bonus price fragment that show time previews nest under minPrice.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object ShowTimePreviewPriceQL {

    val fragment = GraphQLFragment("ShowTimePreviewPrice", fields = listOf("cashAmount", "bonusAmount"))

}
