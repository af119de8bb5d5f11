/*
 * Resolves the localized texts for the send-to-car flow from Android resources through the held
 * Context. Each property getter reads its resource again on every access and caches nothing, so
 * results follow the context's current locale and configuration. The waypoint label is the only
 * plural-aware text. Getters that go through the private helper and those that call
 * context.getString directly behave the same way.
 */
package com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.sendtocar.R

class SendToCarViewMapper(private val context: Context) {

    /**
     * The count is used twice: once to pick the plural form for the current locale, and again as
     * the format argument, so a placeholder in the chosen text receives it. For example, 1 and 3
     * can select different English forms, and the 3 case shows the number 3.
     */
    fun getWaypointsInBetweenLabel(numberOfWaypoints: Int): String =
        context.resources.getQuantityString(
            R.plurals.mystar_share_sheet_waypoints_in_between_text_plurals,
            numberOfWaypoints,
            numberOfWaypoints
        )

    /**
     * This is read from a resource rather than written as a literal, so its content is whatever
     * that resource defines.
     */
    val emptyString: String
        get() = getString(R.string.empty_string)

    val successDialogTitle: String
        get() = getString(R.string.mystar_share_sheet_success_alert_title)

    val successDialogInfoTopSinglePoi: String
        get() = getString(R.string.mystar_share_sheet_success_alert_mesasge_top_part)

    val successDialogInfoTopRoute: String
        get() = getString(R.string.mystar_share_sheet_waypoints_success_alert_message_top_part)

    val successDialogInfoHint: String
        get() = getString(R.string.mystar_share_sheet_success_alert_message_hint)

    val genericErrorMessage: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_failed_text)

    val bluetoothErrorMessage: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_failed_bt_text)

    val bluetoothOffTitle: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_bt_off_message)

    val bluetoothOffMessage: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_bt_please_enable)

    val bluetoothPermissionMissingTitle: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_bt_permission_missing_message)

    val bluetoothPermissionMissingMessage: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_bt_please_give_permission)

    val bluetoothNoConnectedCarErrorMessage: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_bt_no_connection_warning_message)

    val bluetoothSelectedCarIsNotConnectedErrorMessage: String
        get() = context.getString(R.string.mystar_share_sheet_send2car_bt_select_connected_car_warning_message)

    val successDialogPositiveButtonText: String
        get() = getString(R.string.mystar_share_sheet_success_alert_close_button)

    /**
     * This is equivalent to the direct context.getString calls that the other getters make.
     */
    private fun getString(resId: Int) =
        context.getString(resId)
}
