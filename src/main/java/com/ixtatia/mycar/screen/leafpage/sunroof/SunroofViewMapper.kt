/*
 * Turns sunroof states, command failures and update timestamps into display text by looking up
 * string resources through the held Context, with one method per status or warning so callers
 * choose a method instead of a resource id. SunroofViewModel uses the opening and closing warning
 * methods together with mapToAcpErrorTextIfPossible to build its command error messages.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import android.content.Context

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.domain.model.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class SunroofViewMapper(private val context: Context,
                        private val lastUpdateTimeFormatter: LastUpdateTimeFormatter) {

    fun getString(stringRes: Int): String = context.getString(stringRes)

    fun mapToSunroofStateClosed(): String = context.getString(R.string.mycar_leafpage_sunroof_statusline_isclosed_title)

    fun mapToSunroofStateOpened(): String = context.getString(R.string.mycar_leafpage_sunroof_statusline_isopened_title)

    fun mapToSunroofStateVentilate(): String = context.getString(R.string.mycar_leafpage_sunroof_statusline_islifted_title)

    fun mapToSunroofStateRunning(): String = context.getString(R.string.mycar_leafpage_sunroof_statusline_isrunning_title)

    fun mapToSunroofStateNoValue(): String = context.getString(R.string.placeholder_value)

    fun mapToSunroofStateInvalid(): String = context.getString(R.string.empty_string)

    fun mapToClosingWarningFailed(): String = context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closefailed_text)

    fun mapToClosingWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closeoverwritten_text)

    /**
     * Passes this Context to the shared valueWithUnit helper, so the unit's text is resolved from
     * the app's resources.
     */
    fun getValueWithUnit(value: String, unit: Enum<*>): String = valueWithUnit(context, value, unit)

    fun mapToClosingWarningTimeout(): String = context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closetimeout_text)

    fun mapToOpeningWarningFailed(): String = context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_openfailed_text)

    fun mapToOpeningWarningOverwritten(): String = context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_openoverwritten_text)

    fun mapToOpeningWarningTimeout(): String = context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_opentimeout_text)

    /**
     * A specific resource id on the error takes priority over the caller's text: a FAILED open
     * with a non-null specificErrorString shows that resource, and with a null one it falls back
     * to defaultWarningText, such as the opening-failed message.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        return vagCommandError.specificErrorString?.let {
            context.getString(it)
        } ?: defaultWarningText
    }

    /**
     * The timestamp may be null and is passed on unchanged, so LastUpdateTimeFormatter decides how
     * a missing time is shown.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String = lastUpdateTimeFormatter.formatToDateAndTime(lastUpdateTimestamp)
}
