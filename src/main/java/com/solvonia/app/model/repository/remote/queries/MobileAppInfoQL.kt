/*
 * Declares the MobileAppInfo fragment, selecting the hidden, permitBooking and permitSale fields
 * for use in other queries.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment

object MobileAppInfoQL{

    val fragment = GraphQLFragment(
        "MobileAppInfo",
        fields = listOf(
            "hidden",
            "permitBooking",
            "permitSale"
        )
    )
}
