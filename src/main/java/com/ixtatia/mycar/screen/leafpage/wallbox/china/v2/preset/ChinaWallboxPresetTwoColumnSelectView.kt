/*
 * A custom RelativeLayout that shows two looping scroll columns, hours 00–23 and minutes 00–59,
 * for picking a time of day. Building the view inflates its layout, registers a listener on each
 * column and loads fresh preset data into both columns. showSpecificTime resets that data and
 * positions the columns at the hour and minute parsed from a server time string, or at 00:00 when
 * the string is null. Each column selection stores the picked index as an offset in the shared
 * data object and passes a Date built from those offsets to the registered listener.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.preset

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.ixtatia.mycar.databinding.LayoutChinaWallboxPresetTwoColumnSelectViewBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation.LoopScrollListener
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

import java.util.Calendar
import java.util.Date

class ChinaWallboxPresetTwoColumnSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in initView, which runs from init, so it is set before any other member uses it.
     */
    private lateinit var viewBinding: LayoutChinaWallboxPresetTwoColumnSelectViewBinding

    /**
     * Shared state read by both column listeners; resets replace the whole object, and the
     * listeners always write to whichever instance is current.
     */
    private var chinaWallBoxPresetData = ChinaWallBoxPresetTimeData()

    /**
     * While this is null, column selections still update the offsets but nobody is told.
     */
    private var updateSelectTimeListener: UpdatePresetColumnSelectListener? = null

    /**
     * The getter rebuilds the Date on every read, so it always reflects the offsets at the moment
     * of reading.
     */
    private val selectResultTime: Date
        get() {
            updateSelectResultTime()
            return chinaWallBoxPresetData.selectResult
        }

    init {
        // This block sits after the property initializers, so the data object and listener field
        // already exist when initView runs.
        initView(context)
    }

    fun setUpdateSelectTimeListener(listener: UpdatePresetColumnSelectListener) {
        this.updateSelectTimeListener = listener
    }

    private fun initView(context: Context) {
        viewBinding = LayoutChinaWallboxPresetTwoColumnSelectViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Listeners are registered before the columns get their data.
        initListener()
        resetPresetDataAndColumnData()
    }

    private fun initListener() {
        viewBinding.wallboxPresetTwoColumnSelectHour.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                chinaWallBoxPresetData.hourOffset = item
                updateSelectTime()
            }
        })

        viewBinding.wallboxPresetTwoColumnSelectMinute.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                chinaWallBoxPresetData.minuteOffset = item
                updateSelectTime()
            }
        })
    }

    /**
     * 刷新显示
     */
    fun showSpecificTime(timeString: String?) {
        // The reset runs first so the offsets set below go into the fresh data object and are not
        // overwritten by the reset's zero positions.
        resetPresetDataAndColumnData()
        setShowTimeOffset(timeString)
    }

    private fun resetPresetDataAndColumnData() {
        chinaWallBoxPresetData = ChinaWallBoxPresetTimeData()
        resetHourData()
        resetMinuteData()
    }

    private fun setShowTimeOffset(selectTime: String?) {
        // Offsets default to 0, so a null time string puts both columns at 00.
        var hourOffset = 0
        var minuteOffset = 0

        val calendar = Calendar.getInstance()
        selectTime?.let {
            val date = TimeUtils.China.parseDateFromServer(context, selectTime)
            calendar.time = date
            // HOUR_OF_DAY (0–23) and MINUTE (0–59) equal the list indexes, because index i holds
            // the text of i; a time of 07:30 gives offsets 7 and 30.
            hourOffset = calendar.get(Calendar.HOUR_OF_DAY)
            minuteOffset = calendar.get(Calendar.MINUTE)
        }

        chinaWallBoxPresetData.hourOffset = hourOffset
        chinaWallBoxPresetData.minuteOffset = minuteOffset

        viewBinding.wallboxPresetTwoColumnSelectHour.setInitPosition(chinaWallBoxPresetData.hourOffset)
        viewBinding.wallboxPresetTwoColumnSelectMinute.setInitPosition(chinaWallBoxPresetData.minuteOffset)
    }


    private fun resetHourData() {
        // hours 00..23
        val maxHour = 24
        // The list is filled only when it is empty, so a repeat reset on the same data object does
        // not add duplicate hours.
        if (chinaWallBoxPresetData.hourList.isEmpty()) {
            for (i in 0 until maxHour) {
                chinaWallBoxPresetData.hourList.add(formatIntToTime(i))
            }
        }
        viewBinding.wallboxPresetTwoColumnSelectHour.apply {
            setDataList(chinaWallBoxPresetData.hourList)
            refreshScrollY()
            setInitPosition(chinaWallBoxPresetData.hourOffset)
        }
    }

    private fun resetMinuteData() {
        if (chinaWallBoxPresetData.minList.isEmpty()) {
            for (i in 0 until 60) {
                chinaWallBoxPresetData.minList.add(formatIntToTime(i))
            }
        }
        viewBinding.wallboxPresetTwoColumnSelectMinute.apply {
            setDataList(chinaWallBoxPresetData.minList)
            refreshScrollY()
            setInitPosition(chinaWallBoxPresetData.minuteOffset)
        }
    }

    /**
     * Pads to two digits: 7 becomes "07" and 15 stays "15".
     */
    private fun formatIntToTime(num: Int): String {
        return if (num < 10) {
            "0$num"
        } else {
            num.toString()
        }
    }

    private fun updateSelectTime() {
        updateSelectTimeListener?.updateSelectResultTime(selectResultTime)
    }

    private fun updateSelectResultTime() {
        // The date part comes from the current day, and seconds and milliseconds keep the current
        // clock values; offsets 7 and 30 give today at 07:30.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, chinaWallBoxPresetData.hourOffset)
        calendar.set(Calendar.MINUTE, chinaWallBoxPresetData.minuteOffset)
        chinaWallBoxPresetData.selectResult = calendar.time
    }
}
