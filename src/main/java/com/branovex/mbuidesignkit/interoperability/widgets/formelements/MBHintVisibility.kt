package com.branovex.mbuidesignkit.interoperability.widgets.formelements

/**
 * Visibility of a field's hint, in the order of View visibility in XML.
 */
enum class MBHintVisibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
