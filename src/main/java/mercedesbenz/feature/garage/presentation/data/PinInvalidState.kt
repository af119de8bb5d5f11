/*
 * Maps each of two PIN failure states to the string resources for an alert's title, description,
 * close button and settings button. Every getter uses an exhaustive when, so adding a constant
 * requires a new branch in all four getters.
 */
package mercedesbenz.feature.garage.presentation.data

import androidx.annotation.StringRes

import mercedesbenz.feature.garage.R

enum class PinInvalidState {
    NOT_SET,
    LOCKED;

    @StringRes
    fun getTitleResId(): Int =
        when (this) {
            NOT_SET -> R.string.garage_fleet_search_pin_alert_not_set_title
            LOCKED -> R.string.garage_fleet_search_pin_alert_locked_title
        }

    @StringRes
    fun getDescriptionResId(): Int =
        when (this) {
            NOT_SET -> R.string.garage_fleet_search_pin_alert_not_set_description
            LOCKED -> R.string.garage_fleet_search_pin_alert_locked_description
        }

    @StringRes
    fun getCloseButtonResId(): Int =
        when (this) {
            NOT_SET -> R.string.garage_fleet_search_pin_alert_not_set_close_button
            LOCKED -> R.string.garage_fleet_search_pin_alert_locked_close_button
        }

    /**
     * Both states get a settings button, and each state has its own label for it.
     */
    @StringRes
    fun getSettingsButtonResId(): Int =
        when (this) {
            NOT_SET -> R.string.garage_fleet_search_pin_alert_not_set_settings_button
            LOCKED -> R.string.garage_fleet_search_pin_alert_locked_settings_button
        }
}
