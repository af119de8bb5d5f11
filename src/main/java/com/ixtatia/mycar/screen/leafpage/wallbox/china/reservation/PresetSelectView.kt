/*
 * Shows a day, hour and minute picker for choosing a charging reservation time inside a window
 * that starts at a lower bound (current time plus 15 minutes, or a given start time plus 10
 * minutes) and ends 24 hours after a base time. The public init methods reset the shared
 * ChinaWallBoxPresetData, derive the window bounds in initTimeData, then fill the pickers in the
 * order day, hour, minute, because each list depends on the choice above it. Picker listeners
 * store offsets into the same data object and rebuild the lists below them. Every change that
 * reaches updateSelectTime turns the offsets into epoch milliseconds and passes them, with a
 * formatted label, to the registered listener.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.reservation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ixtatia.mycar.databinding.LayoutChinaWallboxPresetSelectBinding
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxViewMapper
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ReservationInfo
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Calendar
import java.util.Date

/**
 * Construction runs initStartTime(null) before any listener can be set, so the first fill sends no
 * callback.
 */
class PresetSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned by inflation in initView during init; every picker access depends on that having
     * run.
     */
    private lateinit var viewBinding: LayoutChinaWallboxPresetSelectBinding
    /**
     * Unlike the preset data, this listener and the view mapper survive reset().
     */
    private var updateSelectTimeListener: UpdateSelectTimeListener? = null
    /**
     * Holds every offset, position, bound and list the pickers share; reset() replaces it as a
     * whole.
     */
    private var chinaWallBoxPresetData = ChinaWallBoxPresetData()
    private var chinaWallBoxViewMapper: ChinaWallBoxViewMapper? = null

    /**
     * Reading this has a side effect: it recomputes selectResultTime from the current offsets
     * before returning it.
     */
    private val selectTime: Long
        private get() {
            if (chinaWallBoxPresetData.isToday) {
                calculateTodaySelectTime()
            } else {
                calculateTomorrowSelectTime()
            }
            return chinaWallBoxPresetData.selectResultTime
        }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = LayoutChinaWallboxPresetSelectBinding
            .inflate(LayoutInflater.from(context), this, true)
        initListener()
        initStartTime(null)
    }

    /**
     * 设置滑动条对应的监听器
     */
    private fun initListener() {
        // A new day choice clears the hour and minute offsets, since the hour and minute lists of
        // the two days start at different values.
        viewBinding.wallboxPresetPickerDay.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                chinaWallBoxPresetData.dayOffset = item
                chinaWallBoxPresetData.dayPos = chinaWallBoxPresetData.dayOffset
                chinaWallBoxPresetData.hourOffset = 0
                chinaWallBoxPresetData.minuteOffset = 0
                // The hour list is rebuilt only when the picked day differs from the previous
                // pick.
                chinaWallBoxPresetData.isDayChanged =
                    chinaWallBoxPresetData.lastDayPos !=
                    chinaWallBoxPresetData.dayPos
                chinaWallBoxPresetData.lastDayPos = chinaWallBoxPresetData.dayPos
                if (chinaWallBoxPresetData.isDayChanged) {
                    refreshHourData()
                }
            }
        })
        viewBinding.wallboxPresetPickerHour.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                chinaWallBoxPresetData.hourOffset = item
                if (chinaWallBoxPresetData.isToday) {
                    // hourPos is the clock hour; today's list starts at todayHourStart, so the
                    // picker index is shifted by that start.
                    chinaWallBoxPresetData.hourPos = chinaWallBoxPresetData.todayHourStart +
                        chinaWallBoxPresetData.hourOffset
                } else {
                    chinaWallBoxPresetData.hourPos = chinaWallBoxPresetData.hourOffset
                }
                refreshMinuteData()
            }
        })
        viewBinding.wallboxPresetPickerMinute.setLoopListener(object : LoopScrollListener {
            override fun onItemSelect(item: Int) {
                chinaWallBoxPresetData.minuteOffset = item
                if (chinaWallBoxPresetData.isToday) {
                    chinaWallBoxPresetData.minutePos = chinaWallBoxPresetData.todayMinStart +
                        chinaWallBoxPresetData.minuteOffset
                } else {
                    chinaWallBoxPresetData.minutePos = chinaWallBoxPresetData.minuteOffset
                }
                updateSelectTime()
            }
        })
    }

    /**
     * Minute offsets index the minute list, which starts at todayMinStart only in the first hour
     * of today.
     */
    private fun calculateTodaySelectTime() {
        // In the first hour the result is the lower bound plus the minutes, keeping its seconds;
        // for example 10:07:42 with minuteOffset 3 gives 10:10:42.
        if (chinaWallBoxPresetData.hourOffset == 0) {
            chinaWallBoxPresetData.selectResultTime =
                (chinaWallBoxPresetData.selectInitTime
                    + chinaWallBoxPresetData.hourOffset * 60 * 60 * 1000
                    + chinaWallBoxPresetData.minuteOffset * 60 * 1000)
        } else {
            // Other hours are built on the calendar date of now, with seconds cleared.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = chinaWallBoxPresetData.todayHourStart +
                chinaWallBoxPresetData.hourOffset
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MINUTE] = chinaWallBoxPresetData.minuteOffset
            calendar[Calendar.MILLISECOND] = 0
            chinaWallBoxPresetData.selectResultTime = calendar.time.time
            // This catches a lower bound that falls on the next calendar day: at 23:50 the bound
            // is 00:05, so 02:30 built on today's date is earlier and moves forward 24 hours.
            if (chinaWallBoxPresetData.selectResultTime < chinaWallBoxPresetData.selectInitTime) {
                chinaWallBoxPresetData.selectResultTime += 24 * 60 * 60 * 1000
            }
        }
    }

    private fun calculateTomorrowSelectTime() {
        val calendar = Calendar.getInstance()
        // A lenient Calendar rolls hour 24 over to 00:00 of the next day, so the offsets are added
        // to the coming midnight.
        calendar[Calendar.HOUR_OF_DAY] = 24
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        chinaWallBoxPresetData.selectResultTime =
            calendar.time.time +
                chinaWallBoxPresetData.hourOffset * 60 * 60 * 1000 +
                chinaWallBoxPresetData.minuteOffset * 60 * 1000
        // When the lower bound already lies on the next calendar date, that midnight is too early
        // and the result moves one more day.
        if (chinaWallBoxPresetData.selectResultTime < chinaWallBoxPresetData.selectInitTime) {
            chinaWallBoxPresetData.selectResultTime += 24 * 60 * 60 * 1000 // 24 hours
        }
    }

    fun setUpdateSelectTimeListener(listener: UpdateSelectTimeListener) {
        updateSelectTimeListener = listener
    }

    /**
     * Listeners and the view mapper are kept; only the picker state starts over.
     */
    private fun reset() {
        chinaWallBoxPresetData = ChinaWallBoxPresetData()
    }

    fun setWallBoxViewMapper(viewMapperChina: ChinaWallBoxViewMapper) {
        chinaWallBoxViewMapper = viewMapperChina
    }

    fun initStartTime(reservationInfo: ReservationInfo?) {
        reset()

        val now = System.currentTimeMillis()
        // The earliest selectable time is 15 minutes after now, and the window ends 24 hours after
        // now.
        chinaWallBoxPresetData.selectInitTime = now + 15 * 60 * 1000 // 15 mins
        initTimeData(context, now)
        initSelectTimeOffset(reservationInfo)
    }

    private fun initSelectTimeOffset(reservationInfo: ReservationInfo?) {
        // A missing, empty or non-positive start time leaves the pickers at their first entries.
        if (reservationInfo == null || getServerDateTime(reservationInfo.startTime) <= 0L) {
            return
        }

        val startTime = getServerDateTime(reservationInfo.startTime)
        initStartTimeOffset(startTime)
    }

    /**
     * Moves the pickers onto a given time; a time not after the lower bound is ignored and the
     * pickers stay as they were.
     */
    private fun initStartTimeOffset(selectTime: Long) {
        if (selectTime > chinaWallBoxPresetData.selectInitTime) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(selectTime)

            val selectDay = calendar[Calendar.DATE]
            val selectHour = calendar[Calendar.HOUR_OF_DAY]
            var selectMin = calendar[Calendar.MINUTE]

            // A day of month equal to that of the lower bound counts as today; any other date is
            // placed on the second day.
            if (chinaWallBoxPresetData.todayDayStart == selectDay) {
                /*选择的是当日的时间*/
                chinaWallBoxPresetData.isToday = true
                chinaWallBoxPresetData.dayOffset = 0
                chinaWallBoxPresetData.hourOffset = selectHour - chinaWallBoxPresetData.todayHourStart
                if (chinaWallBoxPresetData.hourOffset == 0) {
                    // In the first hour today's minute list starts at todayMinStart, so 10:20 with
                    // a start minute of 07 becomes index 13.
                    selectMin -= chinaWallBoxPresetData.todayMinStart
                }
            } else {
                /*选择的是次日的时间*/
                chinaWallBoxPresetData.isToday = false
                chinaWallBoxPresetData.dayOffset = 1
                chinaWallBoxPresetData.hourOffset = selectHour
            }

            chinaWallBoxPresetData.dayPos = chinaWallBoxPresetData.dayOffset
            chinaWallBoxPresetData.lastDayPos = chinaWallBoxPresetData.dayPos
            // Forcing the day-changed flag makes the minute check rebuild the minute list even if
            // the hour number matches an earlier one.
            chinaWallBoxPresetData.isDayChanged = true
            viewBinding.wallboxPresetPickerDay.setInitPosition(chinaWallBoxPresetData.dayPos)
            if (chinaWallBoxPresetData.isDayChanged) {
                refreshHourData()
            }
            viewBinding.wallboxPresetPickerHour.setInitPosition(chinaWallBoxPresetData.hourOffset)
            // refreshHourData has already stored lastHourPos, so this call returns at once; the
            // listener may first get an interim time with minute offset 0 before the final call
            // below.
            refreshMinuteData()
            viewBinding.wallboxPresetPickerMinute.setInitPosition(selectMin)
            chinaWallBoxPresetData.minuteOffset = selectMin
            updateSelectTime()
        }
    }

    /**
     * For an end time the window runs from 10 minutes after startTime to 24 hours after it;
     * otherwise startTime is preselected in a window based on now.
     */
    fun initTime(startTime: Long, isEndTime: Boolean) {
        reset()

        if (isEndTime) {
            chinaWallBoxPresetData.selectInitTime = startTime + 10 * 60 * 1000
            initTimeData(context, startTime) // 以startTime为基准进行初始化
        } else {
            val now = System.currentTimeMillis()
            chinaWallBoxPresetData.selectInitTime = now + 15 * 60 * 1000
            initTimeData(context, now) // 以当前时间为基准进行初始化
            initStartTimeOffset(startTime)
        }
    }

    /**
     * The today bounds come from the lower bound selectInitTime, while the end-of-window bounds
     * and the day labels come from the base time.
     */
    private fun initTimeData(context: Context, time: Long) {
        val calendar = Calendar.getInstance()
        calendar.time = Date(chinaWallBoxPresetData.selectInitTime)
        chinaWallBoxPresetData.todayDayStart = calendar[Calendar.DATE]
        chinaWallBoxPresetData.todayHourStart = calendar[Calendar.HOUR_OF_DAY]
        chinaWallBoxPresetData.todayMinStart = calendar[Calendar.MINUTE]

        val nowDate = Date(time)
        calendar.time = nowDate
        val day = calendar[Calendar.DATE]
        // The window ends at this hour and minute on the following day.
        chinaWallBoxPresetData.tomorrowHourEnd = calendar[Calendar.HOUR_OF_DAY]
        chinaWallBoxPresetData.tomorrowMinEnd = calendar[Calendar.MINUTE]

        // 查看明天的时间
        val tmData = Date(time + 24 * 60 * 60 * 1000)
        Calendar.getInstance().time = tmData

        // 当前的时间
        calendar.time = Date(System.currentTimeMillis())
        val currentDay = calendar[Calendar.DATE]

        var todayToAdd = TimeUtils.China.formatDateForMonthDay(context, nowDate)

        // The first label is replaced by the mapper's today text only when the base time falls on
        // the current date and a mapper is set.
        if (day == currentDay) {
            chinaWallBoxViewMapper?.let {
                todayToAdd = it.getPresetTodayText()
            }
        }

        chinaWallBoxPresetData.dayList.clear()
        chinaWallBoxPresetData.dayList.add(todayToAdd)

        /*判断是否有次日的时间，可以选择。*/calendar.time = nowDate
        // A base time of exactly 00:00 ends the window at the next midnight, so there is no second
        // day.
        if (checkHasTomorrowTime(calendar)) {
            chinaWallBoxPresetData.dayList.add(TimeUtils.China.formatDateForMonthDay(context, tmData))
        }

        viewBinding.wallboxPresetPickerDay.let {
            it.setDataList(chinaWallBoxPresetData.dayList)
            it.refreshScrollY()
            it.setInitPosition(0)

            // The hour and minute pickers take their text height from the day picker, so its data
            // must be set first.
            viewBinding.wallboxPresetPickerHour.setMaxTextHeight(it.getMaxTextHeight())
            viewBinding.wallboxPresetPickerMinute.setMaxTextHeight(it.getMaxTextHeight())
        }

        refreshHourData()
    }

    private fun checkHasTomorrowTime(calendar: Calendar): Boolean {
        return !(calendar[Calendar.HOUR_OF_DAY] == 0 &&
            calendar[Calendar.MINUTE] == 0)
    }

    /**
     * isToday is derived again here from dayOffset; the hour list and the pickers follow from it.
     */
    private fun refreshHourData() {
        chinaWallBoxPresetData.isToday = chinaWallBoxPresetData.dayOffset == 0
        // Setting lastHourPos to -1 keeps refreshMinuteData from returning early, since hourPos is
        // never negative.
        chinaWallBoxPresetData.lastHourPos = -1
        if (chinaWallBoxPresetData.isToday) {
            chinaWallBoxPresetData.hourPos = chinaWallBoxPresetData.todayHourStart +
                chinaWallBoxPresetData.hourOffset
        } else {
            chinaWallBoxPresetData.hourPos = chinaWallBoxPresetData.hourOffset
        }
        chinaWallBoxPresetData.hourList.clear()
        if (chinaWallBoxPresetData.isToday) {
            for (i in chinaWallBoxPresetData.todayHourStart..23) {
                chinaWallBoxPresetData.hourList.add(formatIntToTime(i))
            }
        } else {
            // For example a base time of 14:20 gives hours 00 to 14, while 14:00 gives 00 to 13.
            var end: Int =
                if (chinaWallBoxPresetData.tomorrowMinEnd == 0) {
                    chinaWallBoxPresetData.tomorrowHourEnd - 1
                } else {
                    chinaWallBoxPresetData.tomorrowHourEnd
                }
            // If the end time is on the full hour, that hour has no selectable minutes, so it is left out.
            var i = 0
            while (i <= end) {
                chinaWallBoxPresetData.hourList.add(formatIntToTime(i))
                i++
            }
        }
        viewBinding.wallboxPresetPickerHour.let {
            it.setDataList(chinaWallBoxPresetData.hourList)
            it.refreshScrollY()
            it.setInitPosition(chinaWallBoxPresetData.hourOffset)
        }
        refreshMinuteData()
    }

    /**
     * Rebuilds the minute list only when it must change, then records the hour and notifies the
     * listener.
     */
    private fun refreshMinuteData() {
        // Choosing the same hour again changes nothing.
        if (chinaWallBoxPresetData.lastHourPos == chinaWallBoxPresetData.hourPos) {
            return
        }
        if (chinaWallBoxPresetData.isToday) {
            // If neither the old nor the new hour is the first hour and the day did not change,
            // both lists are the full 00 to 59, so the list and minute offset stay as they are.
            if (!checkTodayMinuteLimit()) {
                initTodayMinuteData()
            } else {
                updateMinute()
                return
            }
        } else {
            if (!checkTomorrowMinuteLimit()) {
                initTomorrowMinuteData()
            } else {
                updateMinute()
                return
            }
        }
        // After a rebuild the minute offset was reset to 0, so the picker returns to its first
        // entry.
        viewBinding.wallboxPresetPickerMinute.let {
            it.setDataList(chinaWallBoxPresetData.minList)
            it.refreshScrollY()
            it.setInitPosition(chinaWallBoxPresetData.minuteOffset)
            chinaWallBoxPresetData.isDayChanged = false
        }
        updateMinute()
    }

    /**
     * True only when the current minute list can stay: the day is unchanged and neither the
     * previous nor the new hour is today's first hour.
     */
    private fun checkTodayMinuteLimit(): Boolean {
        return (
            !chinaWallBoxPresetData.isDayChanged &&
                chinaWallBoxPresetData.lastHourPos != chinaWallBoxPresetData.todayHourStart &&
                chinaWallBoxPresetData.hourPos != chinaWallBoxPresetData.todayHourStart
            )
    }

    /**
     * Same check as for today, with the last hour of the window as the limited hour.
     */
    private fun checkTomorrowMinuteLimit(): Boolean {
        return (
            !chinaWallBoxPresetData.isDayChanged &&
                chinaWallBoxPresetData.lastHourPos != chinaWallBoxPresetData.tomorrowHourEnd &&
                chinaWallBoxPresetData.hourPos != chinaWallBoxPresetData.tomorrowHourEnd
            )
    }

    /**
     * Only today's first hour starts at todayMinStart; any other hour gets all 60 minutes.
     */
    private fun initTodayMinuteData() {
        chinaWallBoxPresetData.minList.clear()
        chinaWallBoxPresetData.minuteOffset = 0
        if (chinaWallBoxPresetData.hourPos == chinaWallBoxPresetData.todayHourStart) {
            for (i in chinaWallBoxPresetData.todayMinStart..59) {
                chinaWallBoxPresetData.minList.add(formatIntToTime(i))
            }
        } else {
            for (i in 0..59) {
                chinaWallBoxPresetData.minList.add(formatIntToTime(i))
            }
        }
    }

    /**
     * In the last hour the minutes stop before tomorrowMinEnd, so a 14:20 base time allows up to
     * 14:19.
     */
    private fun initTomorrowMinuteData() {
        chinaWallBoxPresetData.minList.clear()
        chinaWallBoxPresetData.minuteOffset = 0
        if (chinaWallBoxPresetData.hourPos == chinaWallBoxPresetData.tomorrowHourEnd) {
            for (i in 0 until chinaWallBoxPresetData.tomorrowMinEnd) {
                chinaWallBoxPresetData.minList.add(formatIntToTime(i))
            }
        } else {
            for (i in 0..59) {
                chinaWallBoxPresetData.minList.add(formatIntToTime(i))
            }
        }
    }

    /**
     * Storing the hour here is what lets the next refreshMinuteData see that the hour is
     * unchanged.
     */
    private fun updateMinute() {
        chinaWallBoxPresetData.lastHourPos = chinaWallBoxPresetData.hourPos
        updateSelectTime()
    }

    private fun updateSelectTime() {
        updateSelectTimeListener?.let {
            // Reading selectTime here fills selectResultTime before the listener call reads it;
            // with no listener nothing is computed.
            val date = Date(selectTime)
            it.updateSelectTime(
                chinaWallBoxPresetData.selectResultTime,
                TimeUtils.China.formatDateForMonthDayHourMinute(context, date)
            )
        }
    }

    /**
     * Pads single digits to two characters, so 7 becomes "07" and 12 stays "12".
     */
    private fun formatIntToTime(num: Int): String {
        return if (num < 10) {
            "0$num"
        } else {
            num.toString()
        }
    }

    /**
     * Null or empty text gives 0, which callers treat as having no start time.
     */
    private fun getServerDateTime(timeString: String?): Long {
        var time: Long = 0
        if (timeString.isNullOrEmpty()) {
            return time
        }
        time = TimeUtils.China.parseDateFromServer(context, timeString).time
        return time
    }
}
