/*
 * Builds the GraphQL operations for the signed-in user's profile: reading it, updating it and
 * uploading a photo. Each is a single node that carries the auth token as a variable. The Profile
 * fragment is the selection of getUser. The result classes name their property after the response
 * key, which is the field name when the alias is null and result otherwise.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.data.User
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.model.repository.remote.graphql.GraphQLFragment
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable

object UserQL {
    /**
     * Public, so it can be referenced from outside this object; its fields make up the whole
     * profile selection of getUser.
     */
    val fragment = GraphQLFragment(
        "Profile", null,
        listOf(
            "firstName",
            "lastName",
            "birthday",
            "gender",
            "email",
            "phone",
            "customerCard",
            "loyaltyCard",
            "avatar",
            "clubMember",
            "password",
            "phoneConfirmed",
            "emailConfirmed",
            "bonuses",
        )
    )

    /**
     * The alias is null, so the reply sits under the field name me, which is the property of
     * UserResult.
     */
    fun getUser(authToken: String) = GraphQLQuery.query(
        GraphQLNode(
            "me",
            null,
            listOf(
                GraphQLVariable(
                    "authToken", null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    authToken
                )
            ),
            listOf(fragment)
        )
    )

    /**
     * Has no selection list. With a null alias, the reply is read under updateProfile, matching
     * UpdateUserResult, and data is sent typed as INPUT_PROFILE.
     */
    fun updateUser(data: UserDataModel.InputProfile, authToken: String) = GraphQLQuery.mutation(
        GraphQLNode(
            "updateProfile",
            null,
            listOf(
                GraphQLVariable(
                    "authToken",
                    null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    authToken
                ),
                GraphQLVariable(
                    "data",
                    null,
                    GraphQLVariable.Type.INPUT_PROFILE,
                    true,
                    data
                ),
            )
        )
    )

    /**
     * Sends photoField as a STRING variable and reads the Boolean reply under result.
     */
    fun uploadPhoto(photoField: String, authToken: String) = GraphQLQuery.mutation(
        GraphQLNode(
            "uploadPhoto",
            "result",
            listOf(
                GraphQLVariable(
                    "authToken",
                    null,
                    GraphQLVariable.Type.AUTH_TOKEN,
                    true,
                    authToken
                ),
                GraphQLVariable(
                    "photoField",
                    null, GraphQLVariable.Type.STRING,
                    true,
                    photoField
                ),
            )
        )
    )

    /**
     * The property me matches the field name of getUser, which has no alias.
     */
    class UserResult(
        val me: User
    )

    class UpdateUserResult(
        val updateProfile: Boolean,
    )

    class UploadPhotoResult(
        val result: Boolean,
    )
}
