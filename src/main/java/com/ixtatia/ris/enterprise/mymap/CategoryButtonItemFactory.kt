/*
 * Builds the search button for one map category. The evaluator's type picks the icon, title and
 * test id, and its visibility state decides whether a lock is shown. That state is read once from
 * the StateFlow's current value, so a later change to it needs a new call to update the button.
 */
package com.ixtatia.ris.enterprise.mymap

import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.search.items.CategoryButtonItem
import com.ixtatia.ris.enterprise.mymap.shared.R

/**
 * Test identifiers attached to each button; the parking, washing and fueling branches pass them by
 * position as the last argument.
 */
private const val CHARGING_STATION_ICON_ID = "charging_station_icon"
private const val FUEL_STATION_ICON_ID = "fuel_station_icon"
private const val WASH_PAY_ICON_ID = "wash_pay_icon"
private const val PARKING_ICON_ID = "parking_icon"

class CategoryButtonItemFactory {

    fun createCategory(
        categoryVisibilityEvaluator: CategoryVisibilityEvaluator,
        onClick: () -> Unit
    ): CategoryButtonItem {
        // Only LOCKED shows the lock; any other visibility state gives false.
        val lockIcon = categoryVisibilityEvaluator.visibilityStateFlow.value == CategoryVisibilityEvaluator.VisibilityState.LOCKED
        // The when has no else branch, so a new Type value fails to compile until a branch is
        // added here.
        return when (categoryVisibilityEvaluator.type) {
            CategoryVisibilityEvaluator.Type.PARKING -> CategoryButtonItem(
                R.drawable.ic_parking_spot,
                R.string.mystar_map_search_categories_parking_title,
                false,
                lockIcon,
                onClick,
                PARKING_ICON_ID
            )
            // The lock state is left at its default for charging
            CategoryVisibilityEvaluator.Type.CHARGING -> CategoryButtonItem(
                R.drawable.ic_charging_station,
                R.string.mystar_map_search_categories_charging_button_title,
                false,
                clicked = onClick,
                testingID = CHARGING_STATION_ICON_ID
            )
            CategoryVisibilityEvaluator.Type.WASHING -> CategoryButtonItem(
                R.drawable.ic_wash_station_category,
                R.string.mystar_map_wash_station_categories_tag,
                false,
                lockIcon,
                onClick,
                WASH_PAY_ICON_ID
            )
            CategoryVisibilityEvaluator.Type.FUELING -> CategoryButtonItem(
                R.drawable.ic_fuel_and_pay_search_category,
                R.string.mystar_map_fuel_and_pay_search_categories_fuel_stations_label,
                false,
                lockIcon,
                onClick,
                FUEL_STATION_ICON_ID
            )
        }
    }
}
