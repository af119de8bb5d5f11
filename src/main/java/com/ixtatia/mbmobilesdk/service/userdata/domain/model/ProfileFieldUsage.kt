/*
 * Parses usage names by exact, case-sensitive match; any unmatched or differently cased name
 * becomes UNKNOWN.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

enum class ProfileFieldUsage {
    OPTIONAL,
    MANDATORY,
    INVISIBLE,
    READ_ONLY,
    UNKNOWN
    ;

    companion object {
        private val map = entries.associateBy { it.name }

        fun forName(name: String): ProfileFieldUsage = map[name] ?: UNKNOWN
    }
}
