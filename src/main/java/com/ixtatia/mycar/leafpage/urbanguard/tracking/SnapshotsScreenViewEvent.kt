/*
 * Builds screen-view analytics events for the snapshots list and for the snapshot image detail
 * screen. Both are tagged screen_view, are not actions and are built through SnapshotsEvent. The
 * companion helpers turn an optional warning text into the warning_type and warning_content values
 * that SnapshotsScreenView accepts. That view defaults both to the no-warnings values and reports
 * a CTA. The detail view sends no warning fields and reports no CTA.
 */
package com.ixtatia.mycar.leafpage.urbanguard.tracking

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * The nested screen-view classes below extend SnapshotsEvent rather than this class, so they are
 * handled as SnapshotsEvent instances.
 */
internal sealed class SnapshotsScreenViewEvent(
    eventTag: String,
    isAction: Boolean,
    values: Map<String, String> = mapOf()
) :
    MyStarEvent(eventTag, isAction, values) {

    companion object {

        /**
         * One tag is shared by both screens, so the screen_name value is what tells them apart.
         */
        const val EVENT_TAG_SCREEN_VIEW = "screen_view"

        /* Values */
        const val VALUE_SCREEN_NAME_SNAPSHOTS = "snapshots"

        /**
         * Dotted name places the detail view under the snapshots screen name.
         */
        const val VALUE_SCREEN_NAME_SNAPSHOTS_IMAGE_DETAIL = "snapshots.image_detail"


        /**
         * Only distinguishes null from non-null, so this function never returns the critical or
         * info types.
         */
        fun getWarningType(warning: String?): String =
            when (warning) {
                // A non-null empty string still falls to the else branch and yields the warning
                // type.
                null -> TrackingUtils.VALUE_WARNING_TYPE_NONE
                else -> TrackingUtils.VALUE_WARNING_TYPE_WARNING
            }

        /**
         * Pairs with getWarningType; passing both results for the same input keeps type and
         * content consistent, e.g. null gives no_warnings for both.
         */
        fun getWarningContent(warning: String?): String =
            when (warning) {
                // Non-null text is sent unchanged, so the user-visible warning string becomes the
                // tracked value.
                null -> TrackingUtils.VALUE_WARNING_CONTENT_NONE
                else -> warning
            }

    }

    /**
     * This is the class to send a screen view event for the snapshots screen
     */
    internal class SnapshotsScreenView(
        warningType: String = TrackingUtils.VALUE_WARNING_TYPE_NONE,
        warningContent: String = TrackingUtils.VALUE_WARNING_CONTENT_NONE
    ) :
        SnapshotsEvent(
            eventTag = EVENT_TAG_SCREEN_VIEW,
            isAction = false,
            values = mapOf(
                "screen_name" to VALUE_SCREEN_NAME_SNAPSHOTS,
                "screen_area" to TrackingUtils.VALUE_SCREEN_AREA_WIDGETS,
                "screen_type" to TrackingUtils.VALUE_SCREEN_TYPE_LEAF,
                "warning_type" to warningType,
                "warning_content" to warningContent,
                "screen" to TrackingUtils.VALUE_SCREEN_SNAPSHOTS,
                "screen_has_cta" to TrackingUtils.VALUE_TRUE,
                "module_identifier" to TrackingUtils.VALUE_MODULE_IDENTIFIER_MYSTAR,
            )
        )

    /**
     * This is the class to send a screen view event when tapping to the snapshot item
     */
    internal class SnapshotImageDetailScreenView :
        SnapshotsEvent(
            eventTag = EVENT_TAG_SCREEN_VIEW,
            isAction = false,
            values = mapOf(
                "screen_name" to VALUE_SCREEN_NAME_SNAPSHOTS_IMAGE_DETAIL,
                "screen_area" to TrackingUtils.VALUE_SCREEN_AREA_WIDGETS,
                "screen_type" to TrackingUtils.VALUE_SCREEN_TYPE_LEAF,
                "screen" to TrackingUtils.VALUE_SCREEN_SNAPSHOTS,
                "screen_has_cta" to TrackingUtils.VALUE_FALSE,
                "module_identifier" to TrackingUtils.VALUE_MODULE_IDENTIFIER_MYSTAR,

                )
        )
}
