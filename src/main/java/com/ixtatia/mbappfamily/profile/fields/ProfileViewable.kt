package com.ixtatia.mbappfamily.profile.fields

/**
 * Represents single piece of user end editable information.
 */
interface ProfileViewable {

    /**
     * Acquires associated profile field representation.
     */
    fun associatedField(): ProfileField

    /**
     * Provides additional data to [ProfileValueCallback]
     */
    fun applyAssociatedField(profileField: ProfileField)

    /**
     * Provides callback for the ProfileField
     */
    fun applyCallback(callback: ProfileValueCallback)

    /**
     * Applies some value represented in [String] form to view.
     */
    fun applyValue(value: String)

    /**
     * Obtains currently entered value.
     */
    fun currentValue(): String

    /**
     * Disables view along with child views.
     */
    fun disable()

    /**
     * Sets enabled state and its entire child hierarchy.
     */
    fun enable()

    /**
     * Depending on value passed sets Text Input to either read-only state with programmatic focus
     * possibility or read-only state without possibility to gain cursor focus.
     */
    fun setInputAndCursorState(allowInput:Boolean) {}

}
