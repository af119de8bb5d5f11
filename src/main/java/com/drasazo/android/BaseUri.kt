/*
 * Holds a serializable base URI, and plus appends a suffix without adding a separator.
 */
package com.drasazo.android

import java.io.Serializable

data class BaseUri(val uri: String) : Serializable {

    operator fun plus(addition: String): String = "$uri$addition"
}
