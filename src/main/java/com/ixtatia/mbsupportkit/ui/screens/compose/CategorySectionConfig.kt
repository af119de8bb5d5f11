package com.ixtatia.mbsupportkit.ui.screens.compose

/**
 * Configuration constants for category section layout and sizing.
 * These values are used for grid calculations and UI sizing decisions.
 */
private object CategorySectionConfig {

    /** Minimum height of a grid section */
    const val MIN_HEIGHT = 0

    /** Number of categories to display per row in the default grid layout */
    const val DEFAULT_CATEGORIES_PER_ROW = 2

    /** Number of categories to display per row in a three-column layout */
    const val CATEGORIES_PER_ROW_THREE = 3

    /** Number of categories to display per row in a four-column layout */
    const val CATEGORIES_PER_ROW_FOUR = 4

    /** Offset for row calculations (0-based indexing to 1-based) */
    const val ROW_INDEX_OFFSET = 1

    /** Offset for item index calculations (0-based indexing to 1-based) */
    const val INDEX_OFFSET = 1

    /** Weight for category card width distribution in rows */
    const val CARD_WEIGHT = 1f
}
