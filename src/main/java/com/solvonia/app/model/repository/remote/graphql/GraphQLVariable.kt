/*
 * Describes one GraphQL variable: the argument it fills, its name, its type text, whether it is
 * non-null, and its value. Equality rests on the name alone, which lets GraphQLQuery collapse
 * repeats across nodes.
 */
package com.solvonia.app.model.repository.remote.graphql

/**
 * name defaults to argument (also when passed as null). Pass it only when the variable must be
 * named apart from the argument.
 */
class GraphQLVariable(
    val argument: String,
    name: String? = null,
    val type: Type,
    val required: Boolean = false,
    val value: Any
) {

    val name: String = name ?: argument

    /**
     * A class rather than an enum so LIST can create new types; rawValue is copied verbatim into
     * the query's declaration.
     */
    class Type(val rawValue: String) {
        companion object {

            val ID = Type("ID")
            val INT = Type("Int")
            val BOOLEAN = Type("Boolean")
            val STRING = Type("String")
            val DATE_TIME = Type("DateTime")
            val DATE = Type("Date")

            val REGISTRATION_DATA = Type("RegistrationData")
            val AUTH_TOKEN = Type("AuthToken")
            val INPUT_PROFILE = Type("InputProfile")
            val RESTORE_PASSWORD_DATA = Type("RestorePasswordData")
            val PUSH_REGISTRATION_DATA = Type("PushRegistrationData")
            val PUSH_IMAX_REGISTRATION_DATA = Type("PushImaxRegistrationData")
            val GENERAL_SETTING_DATA = Type("GeneralSettingData")
            val MESSAGE_STATUS_TYPE = Type("MessageStatusType")
            val SALE_SOURCE = Type("SaleSource")
            val SHOPORERNUMBER = Type("shopOrderNumber")
            val EMAIL = Type("Email")
            val ReportProblem = Type("ReportProblem")

            /**
             * Example: LIST(INT) gives "[Int!]", a list of non-null ints; the variable's required
             * flag adds the outer "!".
             */
            fun LIST(type: Type) = Type("[${type.rawValue}!]")
        }
    }

    /**
     * Variables with the same name are equal even if argument, type or value differ; hashCode uses
     * the name too, so sets and distinct() agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is GraphQLVariable) return false
        return other.name == name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
