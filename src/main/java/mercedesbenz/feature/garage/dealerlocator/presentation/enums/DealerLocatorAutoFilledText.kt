/*
 * Maps each auto-filled search hint to a string resource id and turns it into display text.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.enums

import android.content.Context
import androidx.annotation.StringRes
import mercedesbenz.feature.garage.R

enum class DealerLocatorAutoFilledText(@StringRes val resId: Int) {
    SEARCH_IN_THIS_AREA(R.string.dealer_locator_search_in_this_area_hint),
    SEARCH_NEAR_ME(R.string.dealer_locator_search_near_me_hint);

    /**
     * Looks the string up on every call, using the resources of the Context passed in.
     */
    fun getText(context: Context): String {
        return context.getString(resId)
    }
}
