/*
 * Wraps an array of error models as a Serializable value whose equality and hash compare array
 * contents rather than array identity.
 */
package com.drasazo.android.model.output

import java.io.Serializable

/**
 * Error wrapper model
 * @param errors list of errors
 */
data class ErrorWrapperModel(
    val errors: Array<ErrorModel>
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ErrorWrapperModel

        if (!errors.contentEquals(other.errors)) return false

        return true
    }

    /**
     * Uses the same content basis as equals, so equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        return errors.contentHashCode()
    }
}
