package com.ixtatia.mycar.screen.shared.components

/**
 * Section item class.
 *
 * @property Text type for the text
 * @property TextInfoDialog type for the text with dialog
 * @property Info type for the info text
 *
 */
sealed interface SectionItem {

    /**
     * Every variant exposes its text here, and the interface is sealed, so a when over Text,
     * TextInfoDialog and Info needs no else branch.
     */
    val value: String

    /**
     * Text data class
     *
     * @param value title value
     * @param prefix prefix
     */
    data class Text(
        override val value: String,
        val prefix: SectionItemPrefix? = null,
    ) : SectionItem

    /**
     * TextInfoDialog data class
     *
     * @param value title value
     * @param prefix prefix
     * @param dialogTitle dialog title
     * @param dialogDescription dialog description
     */
    data class TextInfoDialog(
        override val value: String,
        val prefix: SectionItemPrefix? = null,
        var dialogTitle: String? = null,
        var dialogDescription: String? = null,
    ) : SectionItem

    /**
     * Info data class
     *
     * @param value title value
     */
    data class Info(override val value: String) : SectionItem
}
