/*
 * Builds the GraphQL mutations for sign-up and password recovery: checking whether a phone or
 * email is already used, sending and verifying an activation SMS, registering, and restoring a
 * password. Each function wraps one server field in a GraphQLNode with required variables and
 * returns GraphQLQuery.mutation of it, so it only builds the request and sends nothing. The nested
 * result classes give the shape of each answer. Their property names match the response keys the
 * nodes produce: the alias where one is set, and otherwise the field name.
 */
package com.solvonia.app.model.repository.remote.queries

import com.solvonia.app.model.domain.AuthDataModel
import com.solvonia.app.model.repository.remote.graphql.GraphQLNode
import com.solvonia.app.model.repository.remote.graphql.GraphQLQuery
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.REGISTRATION_DATA
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.RESTORE_PASSWORD_DATA
import com.solvonia.app.model.repository.remote.graphql.GraphQLVariable.Type.Companion.STRING

object AuthQL {

    /**
     * These all read a key named result. It exists because the matching functions alias their
     * server field to "result"; without that alias the answer would come back under the field
     * name, such as checkPhoneUsed, instead.
     */
    class SendSMSResult(val result: Boolean)
    class VerifySMSCodeResult(val result: Boolean)
    class CheckPhoneResult(val result: Boolean)
    class CheckEmailResult(val result: Boolean)
    /**
     * This class names its property register rather than result because register() sets no alias,
     * so the response key is the field name itself.
     */
    class RegisterResult(val register: String)
    class RestoreResult(val result: Boolean)

    /**
     * The phone is sent as a required STRING variable, and the answer is read as
     * CheckPhoneResult.result.
     */
    fun checkPhoneUsed(phone: String) =
        GraphQLQuery.mutation(GraphQLNode(
            name = "checkPhoneUsed",
            alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "phone",
                    type = STRING,
                    required = true,
                    value = phone
                )
            )
        ))

    /**
     * This follows the same pattern as checkPhoneUsed, with the email sent under the argument name
     * email and the answer read into CheckEmailResult.
     */
    fun checkEmailUsed(email: String) =
        GraphQLQuery.mutation(GraphQLNode(
            name = "checkEmailUsed",
            alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "email",
                    type = STRING,
                    required = true,
                    value = email
                )
            )
        ))

    /**
     * The key parameter is sent to the server under the argument name platform, not key. The
     * boolean answer lands in SendSMSResult.result.
     */
    fun sendActivationSMS(phone: String, key: String) =
        GraphQLQuery.mutation(GraphQLNode(
            name = "sendActivationSMS",
            alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "phone",
                    type = STRING,
                    required = true,
                    value = phone
                ),
                GraphQLVariable(
                    argument = "platform",
                    type = STRING,
                    required = true,
                    value = key
                )
            )
        ))

    /**
     * The server field is checkActivationSMSCode and the code travels as smsCode, so the Kotlin
     * function name matches neither.
     */
    fun verifySMSCode(phone: String, code: String) =
        GraphQLQuery.mutation(GraphQLNode(
            name = "checkActivationSMSCode",
            alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "phone",
                    type = STRING,
                    required = true,
                    value = phone
                ),
                GraphQLVariable(
                    argument = "smsCode",
                    type = STRING,
                    required = true,
                    value = code
                )
            )
        ))

    /**
     * The whole RegistrationData object is passed as one variable of the REGISTRATION_DATA input
     * type, not as separate fields.
     */
    fun register(data: AuthDataModel.RegistrationData) =
        GraphQLQuery.mutation(GraphQLNode(
            name = "register",
            variables = listOf(
                GraphQLVariable(
                    argument = "data",
                    type = REGISTRATION_DATA,
                    required = true,
                    value = data
                )
            )
        ))

    /**
     * Unlike register, this keeps the result alias, so its answer is read into
     * RestoreResult.result.
     */
    fun restorePassword(data: AuthDataModel.RestorePasswordData) =
        GraphQLQuery.mutation(GraphQLNode(
            name = "restorePassword",
            alias = "result",
            variables = listOf(
                GraphQLVariable(
                    argument = "data",
                    type = RESTORE_PASSWORD_DATA,
                    required = true,
                    value = data
                )
            )
        ))

}
