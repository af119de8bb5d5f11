/*
 * Turns speed-alert situations into user-facing text by looking up string resources through the
 * given Context. Three methods override the base mapper's failure messages. The rest add texts for
 * in-progress status lines, a connection info popup (title, content, button) and errors for start
 * or stop requests made while one is already in progress.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewMapper
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * Context is kept as a property for this class's own lookups and is also passed to the base class;
 * lastUpdateTimeFormatter is only passed on.
 */
class Ntg7SpeedAlertViewMapper(
    private val context: Context,
    lastUpdateTimeFormatter: LastUpdateTimeFormatter
) : BaseSpeedAlertViewMapper(context, lastUpdateTimeFormatter) {

    override fun mapToStartSpeedAlertFailed(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_fence_failed_text)

    override fun mapToStopSpeedAlertFailed(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_fence_failed_text)

    override fun mapToErrorDeletingViolation(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_delete_speed_fence_violation_error)

    /**
     * This and the methods below are not overrides, so callers need a reference of this type, not
     * BaseSpeedAlertViewMapper.
     */
    fun mapToStartSpeedFenceAlreadyInProgress(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_fence_already_in_progress_text)

    fun mapToStopSpeedFenceAlreadyInProgress(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_fence_already_in_progress_text)

    /**
     * Uses the shared general status-line resource, not a speed-alert one.
     */
    fun mapToRequestSentStatusLineSubtitle(): String = context.getString(R.string.mycar_leafpage_general_statusline_requestsent_subtitle)

    fun mapToInProgressActivatingText(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_statusline_inprogress_start_title)

    fun mapToInProgressDeactivatingText(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_statusline_inprogress_stop_title)

    fun mapToInProgressInfoTitle(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_establishing_connection_title)

    fun mapToInProgressInfoContent(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_establishing_connection_text)

    /**
     * The popup button reuses the generic acknowledgement string.
     */
    fun mapToInProgressInfoButton(): String = context.getString(R.string.mystar_generic_gotit)
}
