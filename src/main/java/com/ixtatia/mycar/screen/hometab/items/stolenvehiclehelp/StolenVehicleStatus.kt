/*
 * Lists the display states of the stolen vehicle help home card. Each state pairs a title, a body
 * text and a button label, all string resources, with a background drawable. The view binder
 * passes the item's current state to the bind helper, and the no-case item always starts at
 * NO_CASE.
 */
package com.ixtatia.mycar.screen.hometab.items.stolenvehiclehelp

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixtatia.mycar.R

@Suppress("MagicNumber")
enum class StolenVehicleStatus(
    @StringRes val title: Int,
    @StringRes val text: Int,
    @StringRes val buttonText: Int,
    @DrawableRes val image: Int
) {
    /**
     * FOUND, NOT_FOUND, ACTIVE, INIT and WILL_INIT differ only in title and text. All five use the
     * show-details button and the case-open background.
     */
    FOUND(
        title = R.string.mystar_home_card_stolen_vehicle_help_vehicle_found_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_vehicle_found_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_button_show_details,
        image = R.drawable.bg_home_card_stolen_vehicle_help_case_open
    ),
    NOT_FOUND(
        title = R.string.mystar_home_card_stolen_vehicle_help_vehicle_not_found_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_vehicle_not_found_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_button_show_details,
        image = R.drawable.bg_home_card_stolen_vehicle_help_case_open
    ),
    /**
     * CANCELED keeps the show-details button but uses the inactive background instead of the
     * case-open one.
     */
    CANCELED(
        title = R.string.mystar_home_card_stolen_vehicle_help_closed_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_closed_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_button_show_details,
        image = R.drawable.bg_home_card_stolen_vehicle_help_inactive
    ),
    ACTIVE(
        title = R.string.mystar_home_card_stolen_vehicle_help_search_active_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_search_active_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_button_show_details,
        image = R.drawable.bg_home_card_stolen_vehicle_help_case_open
    ),
    INIT(
        title = R.string.mystar_home_card_stolen_vehicle_help_is_initiated_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_is_initiated_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_button_show_details,
        image = R.drawable.bg_home_card_stolen_vehicle_help_case_open
    ),
    WILL_INIT(
        title = R.string.mystar_home_card_stolen_vehicle_help_will_initiate_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_will_initiate_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_button_show_details,
        image = R.drawable.bg_home_card_stolen_vehicle_help_case_open
    ),
    /**
     * INCOMPLETE is the only state with its own incomplete button label. It shares the inactive
     * background with CANCELED.
     */
    INCOMPLETE(
        title = R.string.mystar_home_card_stolen_vehicle_help_incomplete_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_incomplete_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_incomplete_button,
        image = R.drawable.bg_home_card_stolen_vehicle_help_inactive
    ),
    /**
     * NO_CASE is the initial viewState of the no-case item. It is the only state with the
     * start-assistance button and the active background.
     */
    NO_CASE(
        title = R.string.mystar_home_card_stolen_vehicle_help_no_case_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_no_case_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_start_assistance,
        image = R.drawable.bg_home_card_stolen_vehicle_help_active
    ),
    /**
     * IN_WAITING_PERIOD uses its own activation-not-possible texts and button, and it is the only
     * state with the waiting-period background.
     */
    IN_WAITING_PERIOD(
        title = R.string.mystar_home_card_stolen_vehicle_help_activation_not_possible_title,
        text = R.string.mystar_home_card_stolen_vehicle_help_activation_not_possible_text,
        buttonText = R.string.mystar_home_card_stolen_vehicle_help_activation_not_possible_button,
        image = R.drawable.bg_home_card_stolen_vehicle_help_waiting_period
    )
}
