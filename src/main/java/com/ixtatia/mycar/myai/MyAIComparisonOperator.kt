/*
 * Comparison operators for a condition, such as contains, equality and ordering tests, each tied
 * to the integer that MyAIComparisonOperatorSerializer writes and reads.
 */
package com.ixtatia.mycar.myai

import kotlinx.serialization.Serializable

@Serializable(with = MyAIComparisonOperatorSerializer::class)
enum class MyAIComparisonOperator(val value: Int) {

    /**
     * UNDEFINED (0) is a real constant, distinct from UNKNOWN_DEFAULT_API (-1), which both from
     * and the serializer return for input they do not recognise.
     */
    UNDEFINED(0),

    CONTAINS(1),

    DOES_NOT_CONTAIN(2),

    EQUALS(3),

    DOES_NOT_EQUAL(4),

    GREATER_THAN(5),

    GREATER_THAN_OR_EQUAL_TO(6),

    LESS_THAN(7),

    LESS_THAN_OR_EQUAL_TO(8),

    UNKNOWN_DEFAULT_API(-1);

    companion object {
        /**
         * Names must match exactly; anything else gives UNKNOWN_DEFAULT_API.
         */
        fun from(status: String): MyAIComparisonOperator = when (status) {
            "UNDEFINED" -> UNDEFINED
            "CONTAINS" -> CONTAINS
            "DOES_NOT_CONTAIN" -> DOES_NOT_CONTAIN
            "EQUALS" -> EQUALS
            "DOES_NOT_EQUAL" -> DOES_NOT_EQUAL
            "GREATER_THAN" -> GREATER_THAN
            "GREATER_THAN_OR_EQUAL_TO" -> GREATER_THAN_OR_EQUAL_TO
            "LESS_THAN" -> LESS_THAN
            "LESS_THAN_OR_EQUAL_TO" -> LESS_THAN_OR_EQUAL_TO
            else -> UNKNOWN_DEFAULT_API
        }
    }
}
