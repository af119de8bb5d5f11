/*
 * Defines tracking events for the partner search screen, where each subclass fixes the tag and the
 * value map passed to the base TrackingEvent, and isAction stays true.
 */
package mercedesbenz.feature.garage.dealer.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent
import mercedesbenz.feature.common.MBFeatureCommon

abstract class SearchMerchantTrackingEvent(
    tag: String,
    isAction: Boolean = true,
    values: Map<String, String> = emptyMap()
) : TrackingEvent(values, tag, isAction) {

    /**
     * A null baumuster is sent as "-", so the vehicle key is always present. The app identifier is
     * read when the event is constructed.
     */
    class SearchMerchant(baumuster: String?) : SearchMerchantTrackingEvent(
        tag = TAG_SEARCH_MERCHANT,
        values = mapOf(
            "link_name" to PARAM_LINK_NAME_VALUE,
            "vehicle_baumuster_id" to (baumuster ?: "-"),
            "screen" to PARAM_SCREEN_VALUE,
            "app_identifier" to MBFeatureCommon.appIdentifier,
            "module_identifier" to "sdk"
        )
    )

    private companion object {
        const val PARAM_LINK_NAME_VALUE = "option_selected"
        const val PARAM_SCREEN_VALUE = "partner_search"

        /**
         * The tag reuses the screen value, so the tag and the "screen" parameter are both
         * "partner_search".
         */
        const val TAG_SEARCH_MERCHANT = PARAM_SCREEN_VALUE
    }
}
