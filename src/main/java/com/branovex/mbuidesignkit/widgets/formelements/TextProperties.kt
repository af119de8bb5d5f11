package com.branovex.mbuidesignkit.widgets.formelements

/**
 * Enables you to control various properties of the text field
 * @param infoText : Display info text above the text field
 * @param labelText : Text to be displayed inside the text field when it's empty
 * @param supportingText : Text to be displayed below the text field, can be used to display error message
 * @param isMandatory : To enable mandatory access
 */
data class TextProperties(
    val infoText: String?,
    val labelText: String?,
    val supportingText: String?,
    val isMandatory: Boolean,
)
{
    @Deprecated(
        message = "This constructor will not be supported from version 2.2.0. " +
                "in version 2.2.0. Please use TextProperties class without showPlaceholder parameter",
        )
    /**
     * showPlaceholder is not stored. Instances built with different values are equal, and copy()
     * cannot restore it.
     */
    constructor(
        infoText : String?,
        labelText : String?,
        supportingText : String?,
        isMandatory : Boolean,
        showPlaceholder : Boolean
    ) : this(
        infoText,
        labelText,
        supportingText,
        isMandatory
    )
}
