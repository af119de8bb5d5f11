/*
 * Renders the header of a wallbox charging history list: the wallbox name and id, a start and an
 * end date picker, and the energy and duration totals. The owner must call initFields first. It
 * stores the two click callbacks and both wrappers, and it seeds the default and current dates
 * from the pick-date wrapper. updatePickDate later replaces only the current dates. onBind then
 * attaches the date click handlers and copies the stored dates and formatted totals into the
 * views. Every string that needs a Context is read from ParkingLib.context, and each one becomes
 * empty or null when that context is absent.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.history.holders

import android.text.SpannableStringBuilder

import com.ixtatia.mmparkinglib.ParkingLib
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryDateNewBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryDatePickerNewBinding
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryParamsSumNewBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChargingDetailItemWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChinaWallBoxHistoryEnergySumWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.ChinaWallBoxHistoryPickDateWrapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.NewChinaWallBoxCustomViewHolder
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.keep
import com.ixtatia.mycar.screen.leafpage.wallbox.china.history.setResText
import com.ixtatia.ris.enterprise.shared.ui.appendStringWithRelativeSize

class NewChinaWallBoxHistoryDatePickerViewHolder(viewBinding: ItemChinaWallboxHistoryDateNewBinding) :
    NewChinaWallBoxCustomViewHolder<ChargingDetailItemWrapper>(viewBinding) {

    /**
     * Invoked with true when the start date field is tapped and with false when the end date field
     * is tapped.
     */
    private var onDatePickerViewClick: ((Boolean) -> Unit)? = null
    private var onDataBackDefaultClick: ((Boolean) -> Unit)? = null

    private lateinit var wallBoxHistoryPickDateWrapper: ChinaWallBoxHistoryPickDateWrapper
    private lateinit var wallBoxHistoryEnergySumWrapper: ChinaWallBoxHistoryEnergySumWrapper

    private val wallBoxNameView = viewBinding.wallboxNameView
    private val startDateView: ItemChinaWallboxHistoryDatePickerNewBinding = viewBinding.datePickerStart
    private val endDateView: ItemChinaWallboxHistoryDatePickerNewBinding = viewBinding.datePickerEnd

    private val startDateTextView = startDateView.textWallboxCalendar
    private val endDateTextView = endDateView.textWallboxCalendar

    /**
     * Written only by setDefaultData; updatePickDate leaves these untouched.
     */
    private var defaultStartDateStr = ""
    private var defaultEndDateStr = ""

    /**
     * These are the dates onBind shows. updatePickDate overwrites them, and setDefaultData resets
     * them to the defaults.
     */
    private var startDateStr = ""
    private var endDateStr = ""

    private val energySumView: ItemChinaWallboxHistoryParamsSumNewBinding = viewBinding.layoutWallboxHistoryEnergy
    private val durationSumView: ItemChinaWallboxHistoryParamsSumNewBinding = viewBinding.layoutWallboxHistoryDuration

    private val energySumKeyView = energySumView.textWallboxHistroyKey
    private val energySumValueView = energySumView.textWallboxHistroyValue

    private val durationSumKeyView = durationSumView.textWallboxHistroyKey
    private val durationSumValueView = durationSumView.textWallboxHistroyValue

    init {
        // Only the end picker's label is set here, so both pickers share one item layout but
        // differ in caption.
        endDateView.textWallboxCalendarFrom.setResText(R.string.mystar_leafpage_wallbox_preset_charging_end_time_placeholder_text)
    }

    /**
     * Must run before onBind, because the total formatters read the lateinit energy wrapper and
     * would throw if it were unset. Calling it again resets the current dates to the wrapper's
     * dates.
     */
    fun initFields(
        onDatePickerViewClick: ((Boolean) -> Unit)?,
        onDataBackDefaultClick: ((Boolean) -> Unit)?,
        wallBoxHistoryPickDateWrapper: ChinaWallBoxHistoryPickDateWrapper,
        wallBoxHistoryEnergySumWrapper: ChinaWallBoxHistoryEnergySumWrapper
    ) {
        this.onDatePickerViewClick = onDatePickerViewClick
        this.onDataBackDefaultClick = onDataBackDefaultClick

        this.wallBoxHistoryPickDateWrapper = wallBoxHistoryPickDateWrapper
        this.wallBoxHistoryEnergySumWrapper = wallBoxHistoryEnergySumWrapper

        setDefaultData(
            wallBoxHistoryPickDateWrapper.startDate,
            wallBoxHistoryPickDateWrapper.endDate
        )
    }


    /**
     * Only stores the dates; the text views change on the next onBind.
     */
    fun updatePickDate(startDateStr: String, endDateStr: String) {
        this.startDateStr = startDateStr
        this.endDateStr = endDateStr
    }

    private fun setDefaultData(defaultStartDateStr: String, defaultEndDateStr: String) {
        this.defaultStartDateStr = defaultStartDateStr
        this.defaultEndDateStr = defaultEndDateStr

        this.startDateStr = defaultStartDateStr
        this.endDateStr = defaultEndDateStr
    }

    fun setWallBoxNameAndId(wallBoxName: String?, wallBoxId: String?) {
        wallBoxNameView.text = newStatusInformationSubtitle(wallBoxName, wallBoxId)
    }

    /**
     * Neither data nor position is read; everything shown comes from state set by initFields and
     * updatePickDate. The click listeners are attached again on every bind.
     */
    override fun onBind(data: ChargingDetailItemWrapper, position: Int) {

        startDateView.selectDateContent.setOnClickListener {
            onDatePickerViewClick?.invoke(true)
        }
        endDateView.selectDateContent.setOnClickListener {
            onDatePickerViewClick?.invoke(false)
        }

        energySumKeyView.setResText(R.string.mystar_leafpage_wallbox_charging_history_header_energysum_title)
        durationSumKeyView.setResText(R.string.mystar_leafpage_wallbox_charging_history_header_durationsum_title)

        energySumValueView.text = getEnergySumValue()
        durationSumValueView.text = getDurationSumValue()

        startDateTextView.text = startDateStr

        endDateTextView.text = endDateStr

    }

    /**
     * energySum is first passed through keep() and then inserted into the parking_duration_format
     * string. The resulting number gets the larger relative size and the kWh unit gets the smaller
     * one.
     */
    private fun getEnergySumValue(): CharSequence {
        val value =
            ParkingLib.context?.getString(R.string.parking_duration_format, wallBoxHistoryEnergySumWrapper.energySum.keep()) ?: ""
        val unit = ParkingLib.context?.getString(R.string.mystar_leafpage_wallbox_common_unit_kwh) ?: ""
        return SpannableStringBuilder().apply {
            appendStringWithRelativeSize(value, WALLBOX_HISTORY_KEY_SIZE)
            appendStringWithRelativeSize(unit, WALLBOX_HISTORY_VALUE_SIZE)
        }
    }

    private fun getDurationSumValue(): CharSequence {
        // The sum is divided by 60 and truncated, then split by 60 again. For example, 5430 gives
        // 90, which becomes hour 1 and minute 30; 1500 gives 25, so hour is 0.
        val durationSum = (wallBoxHistoryEnergySumWrapper.durationSum/60).toInt()
        val hour = durationSum/60
        val minute = durationSum%60
        val timeUnitHour = ParkingLib.context?.getString(R.string.format_hour) ?: ""
        val timeUnitMinute = ParkingLib.context?.getString(R.string.format_minute) ?: ""
        // Below one hour only the minutes and their unit are shown, so a zero total shows "0"
        // followed by the minute unit.
        return if (hour == 0) {
            SpannableStringBuilder().apply {
                appendStringWithRelativeSize("$minute", WALLBOX_HISTORY_KEY_SIZE)
                appendStringWithRelativeSize(timeUnitMinute, WALLBOX_HISTORY_VALUE_SIZE)
            }
       } else {
            SpannableStringBuilder().apply {
                appendStringWithRelativeSize("$hour", WALLBOX_HISTORY_KEY_SIZE)
                appendStringWithRelativeSize(timeUnitHour, WALLBOX_HISTORY_VALUE_SIZE)
                // The four-space spacer goes through the same helper without an explicit size,
                // which separates the hour part from the minute part.
                appendStringWithRelativeSize(DURATION_SUM_VALUE_SPACE)
                appendStringWithRelativeSize("$minute", WALLBOX_HISTORY_KEY_SIZE)
                appendStringWithRelativeSize(timeUnitMinute, WALLBOX_HISTORY_VALUE_SIZE)
            }
        }
    }

    /**
     * Placeholder text used in the subtitle when the wallbox name or id is null.
     */
    fun mapTextUnknown(): String? {
        return ParkingLib.context?.getString(R.string.placeholder_value)
    }

    /**
     * The id is passed as the first format argument and the name as the second. With no context
     * the result is null, and that null is what setWallBoxNameAndId assigns to the text view.
     */
    fun newStatusInformationSubtitle(name: String?, id: String?): String? {
        return ParkingLib.context?.getString(
            R.string.mystar_leafpage_china_wallbox_id_title,
            id ?: mapTextUnknown(),
            name ?: mapTextUnknown()
        )
    }


    companion object {
        /**
         * Relative size multipliers: the numbers are drawn at KEY size (2.2) and their units at
         * VALUE size (1.2).
         */
        private const val WALLBOX_HISTORY_KEY_SIZE = 2.2f
        private const val WALLBOX_HISTORY_VALUE_SIZE = 1.2f
        private const val DURATION_SUM_VALUE_SPACE = "    "
    }
}
