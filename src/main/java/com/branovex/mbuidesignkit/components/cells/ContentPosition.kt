package com.branovex.mbuidesignkit.components.cells

/**
 * @deprecated "ContentPosition.TOP is deprecated. This enum will not be supported from version
 * 2.3.0. It will be fixed to BOTTOM by default."
 */
@Deprecated(
    message = "ContentPosition.TOP is deprecated. " +
                "This enum will not be supported from version 2.3.0. " +
                "It will be fixed to BOTTOM by default."
)
/**
 * The annotation covers the whole enum, so referencing BOTTOM also raises a deprecation warning.
 */
enum class ContentPosition {
    TOP,
    BOTTOM;
}
