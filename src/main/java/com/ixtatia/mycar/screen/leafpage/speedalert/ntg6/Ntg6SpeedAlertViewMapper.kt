/*
 * Supplies the failure texts for starting a speed alert, stopping it and deleting a violation from
 * string resources, and leaves all other mapping to BaseSpeedAlertViewMapper. The context is kept
 * as a property for these getString calls and is also passed to the base class.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewMapper
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

internal class Ntg6SpeedAlertViewMapper(
    private val context: Context,
    lastUpdateTimeFormatter: LastUpdateTimeFormatter
) : BaseSpeedAlertViewMapper(context, lastUpdateTimeFormatter) {

    override fun mapToStartSpeedAlertFailed(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_fence_failed_text)

    override fun mapToStopSpeedAlertFailed(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_fence_failed_text)

    override fun mapToErrorDeletingViolation(): String =
        context.getString(R.string.mystar_leafpage_speed_alert_delete_violation_error)
}
