package com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus

import android.text.SpannableString

/**
 * Action subclasses are plain classes compared by identity, so configs rebuilt with new Action
 * objects never compare equal. tag defaults to title, so rows sharing a title share a tag unless
 * one is passed.
 */
data class AdditionalControlConfig(
    val title: String = "",
    val value: String? = null,
    val description: SpannableString? = null,
    val isDisabled: Boolean = false,
    override val isWarning: Boolean = false,
    val isValueBlue: Boolean = false,
    val hideDivider: Boolean = false,
    val action: Action? = null,
    val hintAction: Action? = null,
    val isLoading: Boolean = false,
    val valueHasMargin: Boolean = false,
    val isIndented: Boolean = false,
    val tag: Any = title,
    val transparentBackground: Boolean = false,
    val showRippleEffect: Boolean = false,
    val hintBtnResource: Int? = null,
    val hasDetailsArrow: Boolean = false,
    val isInactive: Boolean = false,
    val showInfoIcon: Boolean = false,
    /** A warning value shown as critical (error colour) rather than as a soft warning. */
    val isSubtitleCriticalInfo: Boolean = false,
    /** Row marks the callers set; the row has no separate view for them. */
    val isNarrowMargin: Boolean = false,
    val isDotActivated: Boolean = false,
    val chargingLights: Boolean = false
) : WarnAbleConfig {
    sealed class Action {
        class Next(val callback: () -> Unit) : Action()
        class Toggle(val callback: () -> Unit, val isChecked: Boolean) : Action()
        /**
         * Info here resolves to Action.Info, not the outer Info class, so its content may be any
         * CharSequence.
         */
        class SimpleToggleWithInfo(
            val callback: (Boolean) -> Unit,
            val isChecked: Boolean,
            val info: Info
        ) : Action()

        /**
         * Unlike Toggle, the callback receives a Boolean.
         */
        class SimpleToggle(val callback: (Boolean) -> Unit, val isChecked: Boolean) : Action()
        class Hint(val callback: () -> Unit) : Action()
        class Info(
            val title: String,
            val content: CharSequence,
            val positiveButtonText: String? = null,
            val onPositiveButtonClickListener: (() -> Unit)? = null,
            val callback: (() -> Unit)? = null
        ) : Action()

        class SimpleInfo(val callback: (() -> Unit)? = null) : Action()
    }

    /**
     * class wrapping up info with an optional positive button
     *
     * @property title info title
     * @property content info content
     * @property positiveButtonText positive button text
     * @property onPositiveButtonClickListener callback when user click positive button
     */
    data class Info(
        val title: String,
        val content: String,
        val positiveButtonText: String? = null,
        val onPositiveButtonClickListener: (() -> Unit)? = null
    )
}
