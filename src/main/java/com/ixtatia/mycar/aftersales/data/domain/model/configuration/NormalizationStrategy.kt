package com.ixtatia.mycar.aftersales.data.domain.model.configuration

/**
 * How the text of a booking form field is normalized before it is checked and sent.
 */
enum class NormalizationStrategy {
    TRIM,
    TRIM_START,
    TRIM_END,
    LOWERCASE,
    UPPERCASE,
    CAPITALIZE,
    ABSOLUTE_INTEGER,
    ALPHA_NUMERIC;

    /** Strategies of a field are applied in ascending priority: trimming first, then case, then the character filters. */
    val priority: Int get() = ordinal

    companion object {
        /**
         * Matching is exact and case-sensitive; any other string gives null.
         */
        @JvmStatic
        fun from(value: String?): NormalizationStrategy? = values().firstOrNull { it.name == value }
    }
}
