package com.branovex.mbuidesignkit.widgets.formelements

/**
 * How an auto-complete field matches its options: by prefix or by any word.
 */
enum class FilterMode {
    PREFIX,
    MATCH_WORDS
}
