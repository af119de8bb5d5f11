/*
 * Drives the screen where an offboard geofence's behaviour is set, either for a new area or for
 * the fence already selected in the helper: its name, violation type, active weekdays and daily
 * time window. The init block picks edit or create mode from `geofencingHelper.selectedFence` and
 * seeds the LiveData fields from that fence or from defaults. Time pickers run through one-shot
 * events that hand the view the stored hour and minute, and the picked values come back through
 * `onPickerButtonUpdated`. On save, the name is checked, a `Fence` is built from the current
 * fields, and it is sent to the create or update API. On success the cached fence list is patched
 * and the navigator goes back twice. The private minute counters hold the times that get saved,
 * while `timeFrom` and `timeTo` only hold their display strings.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.newareabehaviour

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.geofencing.utils.GeofencingViewMapper
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.shared.sdkwrapper.MBResult
import com.ixtatia.ris.enterprise.shared.sdkwrapper.common.model.Shape
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.offboard.model.Fence
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.ActiveTimes
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType
import com.ixtatia.ris.enterprise.shared.tracking.geofence.GeofenceEvent
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.launch

class NewAreaBehaviourViewModel(
    geofencingMapper: GeofencingViewMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    /**
     * One-shot event for the blank-name dialog, carrying its title, message and tag.
     */
    val newAreaDialogConfig = MutableLiveEvent<NewAreaDialogConfig>()
    data class NewAreaDialogConfig(val title: String, val message: String, val tag: String)

    val timePickerDialogConfig = MutableLiveData<TimePickerDialogConfig>()
    /**
     * Both picker events carry (hour, minute) from the stored minute counters, so the picker opens
     * on the time currently shown.
     */
    val timePickerFromEvent = MutableLiveEvent<Pair<Int, Int>>()
    val timePickerToEvent = MutableLiveEvent<Pair<Int, Int>>()

    val name = MutableLiveData<String>()

    val violationType = MutableLiveData(GeofenceViolationType.ENTER)
    val violationOptions = geofencingMapper.violationOptions()
    /**
     * New areas start with Monday to Friday on and the weekend off.
     */
    val dayMonday = MutableLiveData(true)
    val dayTuesday = MutableLiveData(true)
    val dayWednesday = MutableLiveData(true)
    val dayThursday = MutableLiveData(true)
    val dayFriday = MutableLiveData(true)
    val daySaturday = MutableLiveData(false)
    val daySunday = MutableLiveData(false)
    /**
     * The order matters: position i stands for day number i + 1, the numbering that init and
     * `readActiveTimes` use (1 is Monday, 7 is Sunday).
     */
    val weekdaysList = listOf(
        dayMonday, dayTuesday, dayWednesday,
        dayThursday, dayFriday, daySaturday, daySunday
    )
    /**
     * These counters are what gets saved. They must change together with `timeFrom`/`timeTo`,
     * which `updateTimeRange` and `onPickerButtonUpdated` both do.
     */
    private var timeFromAsMinutesFromMidnight: Int = 0
    private var timeToAsMinutesFromMidnight: Int = 0
    val timeFrom = MutableLiveData<String>()
    val timeTo = MutableLiveData<String>()
    /**
     * When true, `readActiveTimes` ignores the day toggles and the time window and saves all days
     * over the full range.
     */
    val switchAlways = MutableLiveData(true)

    /**
     * While a request runs, `isSaving` is true and the button text is empty. Both the error and
     * success branches restore them.
     */
    val isSaving = MutableLiveData(false)
    val buttonText = MutableLiveData(geofencingMapper.newAreaSaveButton)
    val isEditMode = MutableLiveData(false)

    init {

        // A non-null selected fence means edit mode. `onSaveClicked` repeats this same check to
        // choose update over create.
        val fenceInEditorMode = geofencingHelper.selectedFence
        if (fenceInEditorMode != null) {
            isEditMode.value = true

            title.value = geofencingMapper.getTitleNewAreaEditMode(fenceInEditorMode.name)
            subtitle.value = licensePlate

            name.value = fenceInEditorMode.name
            // Only these three types are copied. Any other value leaves the initial ENTER in
            // place.
            when (fenceInEditorMode.violationType) {
                GeofenceViolationType.ENTER -> violationType.value = GeofenceViolationType.ENTER
                GeofenceViolationType.LEAVE -> violationType.value = GeofenceViolationType.LEAVE
                GeofenceViolationType.LEAVE_AND_ENTER -> violationType.value = GeofenceViolationType.LEAVE_AND_ENTER
                else -> { }
            }

            // The fence counts as always active only with all seven days and exactly 0..1439
            // minutes. For example, seven days with 0..1320 sets the switch off and loads the days
            // and times below.
            switchAlways.value = fenceInEditorMode.activeTimes.days.size == 7 &&
                    fenceInEditorMode.activeTimes.begin == 0 && fenceInEditorMode.activeTimes.end == 1439

            // In the always case the weekday toggles keep their defaults and the window is set to
            // 0..1320. Turning the switch off then shows that window instead of the full day.
            if (switchAlways.value == true ) {
                updateTimeRange(0,1320)
            } else {
                dayMonday.value = fenceInEditorMode.activeTimes.days.contains(1)
                dayTuesday.value = fenceInEditorMode.activeTimes.days.contains(2)
                dayWednesday.value = fenceInEditorMode.activeTimes.days.contains(3)
                dayThursday.value = fenceInEditorMode.activeTimes.days.contains(4)
                dayFriday.value = fenceInEditorMode.activeTimes.days.contains(5)
                daySaturday.value = fenceInEditorMode.activeTimes.days.contains(6)
                daySunday.value = fenceInEditorMode.activeTimes.days.contains(7)
                updateTimeRange(fenceInEditorMode.activeTimes.begin, fenceInEditorMode.activeTimes.end)
            }
        } else {
            // Create mode overrides the ENTER default with LEAVE_AND_ENTER and uses a generated
            // default name.
            title.value = geofencingMapper.titleNewAreaCreateMode

            name.value = geofencingHelper.generateDefaultName(GeofencingHelper.GeofencingType.OFFBOARD)

            violationType.value = GeofenceViolationType.LEAVE_AND_ENTER
            updateTimeRange(0, 1320)
        }

        // The 24-hour flag is read once here, so the picker configuration does not follow later
        // changes to it.
        timePickerDialogConfig.value = TimePickerDialogConfig(
            title = "",
            buttonNegativeLabel = geofencingMapper.timepickerCancelButton,
            buttonPositiveLabel = geofencingMapper.timepickerSaveButton,
            is24HourFormat = is24HourFormat()
        )
    }

    fun onTimeFromClicked() {
        timePickerFromEvent.sendEvent(
            Pair(
                MinutesFromMidnight.getHours(timeFromAsMinutesFromMidnight),
                MinutesFromMidnight.getMinutes(timeFromAsMinutesFromMidnight)
        ))
    }

    fun onTimeToClicked() {
        timePickerToEvent.sendEvent(
            Pair(
                MinutesFromMidnight.getHours(timeToAsMinutesFromMidnight),
                MinutesFromMidnight.getMinutes(timeToAsMinutesFromMidnight)
            ))
    }

    /**
     * The picked time is stored as minutes from midnight and formatted for display, and
     * `isPickerFrom` picks which end it updates. Nothing here checks that the start comes before
     * the end.
     */
    fun onPickerButtonUpdated(hour: Int, minute: Int, isPickerFrom: Boolean) {
        val pickedTimeMinutesFromMidnight = MinutesFromMidnight.from(hour, minute)
        val pickedTime = geofencingMapper.getFormattedTime(pickedTimeMinutesFromMidnight, is24HourFormat())

        if (isPickerFrom) {
            timeFromAsMinutesFromMidnight = pickedTimeMinutesFromMidnight
            timeFrom.value = pickedTime
        } else {
            timeToAsMinutesFromMidnight = pickedTimeMinutesFromMidnight
            timeTo.value = pickedTime
        }
    }

    fun onSaveClicked() {

        // Check if name is not blank
        val name = trimmedName()
        // Because the name is trimmed first, a name of only spaces counts as empty. This returns
        // before `isSaving` is set, so the button stays usable.
        if (name.isEmpty()) {
            newAreaDialogConfig.sendEvent(NewAreaDialogConfig(
                geofencingMapper.newAreaDialogTitle,
                geofencingMapper.newAreaDialogSubtitle,
                geofencingMapper.fenceDetailDialogDeleteTitle
            ))
            return
        }

        isSaving.value = true
        buttonText.value = ""

        val editedFence = geofencingHelper.selectedFence
        if (editedFence == null) {
            executeCreation()
        } else {
            executeEdition(editedFence)
        }
    }

    private fun executeEdition(editedFence: Fence) {

        // The tracking event is sent before the request, so it is recorded whether or not the
        // update succeeds.
        GeofenceEvent.ManageAreaEvent("save_zone").trackEvent()

        // The fence is built before launching, so edits made while the request is in flight do not
        // change what gets sent.
        val editedFenceState = getEditedFence(editedFence)
        viewModelScope.launch {
            when (val response = geofencingApi.updateFence(finOrVin = finOrVin, fence = editedFenceState)) {
                is MBResult.Error -> {
                    showMessage(geofencingMapper.getMessageFailedGeofenceUpdate(editedFenceState.name))
                    isSaving.value = false
                    buttonText.value = geofencingMapper.newAreaSaveButton
                }
                is MBResult.Success -> {
                    showMessage(geofencingMapper.getMessageSuccessGeofenceUpdate(editedFenceState.name))

                    // On success the cached list entry with the same id is swapped for the edited
                    // fence. If the list is null or holds no such id, the cache is left as it is.
                    val geofencingList = geofencingHelper.fencesList
                    val listFromMemory = geofencingList.value

                    if (listFromMemory != null) {
                        val geofencing = listFromMemory.firstOrNull { it.id == editedFenceState.id }

                        if (geofencing != null) {
                            val mutableListFromMemory = geofencingList.value?.toMutableList()
                            mutableListFromMemory?.replace(geofencing, editedFenceState)
                            geofencingList.value = mutableListFromMemory
                        }
                    }

                    // reset selected fence
                    geofencingHelper.fenceId = null

                    // Two back presses pop two screens and leave this flow.
                    navigator.handleBackPressed()
                    navigator.handleBackPressed()

                    isSaving.value = false
                    buttonText.value = geofencingMapper.newAreaSaveButton
                }
            }
        }
    }

    private fun executeCreation() {

        // The tracking event is sent before the vin check, so it is recorded even when no request
        // follows.
        GeofenceEvent.AddAreaEvent(
            "save_zone",
            readViolationType().mapToTracking()
        ).trackEvent()

        val vin = finOrVin ?: return
        val newFenceState = getNewFence()
        viewModelScope.launch {
            when (val response = geofencingApi.createFence(finOrVin = vin, fence = newFenceState)) {
                is MBResult.Error -> {
                    showMessage(geofencingMapper.getMessageFailedGeofenceCreate(newFenceState.name))
                    isSaving.value = false
                    buttonText.value = geofencingMapper.newAreaSaveButton
                }
                is MBResult.Success -> {
                    // The fence returned by the API, not the locally built one, is appended to the
                    // cache. A null list stays null.
                    showMessage(geofencingMapper.getMessageSuccessGeofenceCreate(response.data.name))

                    val geofencingList = geofencingHelper.fencesList
                    geofencingList.value = geofencingList.value?.toMutableList()?.apply {
                        add(response.data)
                    }

                    navigator.handleBackPressed()
                    navigator.handleBackPressed()

                    isSaving.value = false
                    buttonText.value = geofencingMapper.newAreaSaveButton
                }
            }
        }
    }

    /**
     * `copy` keeps every other field of the original, such as its id and shape, and replaces only
     * name, active times and violation type.
     */
    private fun getEditedFence(editedFence: Fence) = editedFence.copy(
        name = trimmedName(),
        activeTimes = readActiveTimes(),
        violationType = readViolationType()
    )

    /**
     * When the helper holds no shape, a `Shape` with both circle and polygon null is sent.
     */
    private fun getNewFence() = Fence(
        null,
        null,
        trimmedName(),
        readActiveTimes(),
        readViolationType(),
        geofencingHelper.newAreaShape ?: Shape(circle = null, polygon = null)
    )

    /**
     * A null name becomes an empty string, which `onSaveClicked` rejects.
     */
    private fun trimmedName() = name.value?.trim() ?: ""

    /**
     * Builds the days from the toggles in Monday-to-Sunday order. For example, Monday and Friday
     * on with a window of 480..1020 gives days [1, 5], begin 480 and end 1020.
     */
    private fun readActiveTimes(): ActiveTimes {
        if (switchAlways.value == true) {
            return ActiveTimes(
                days = listOf(1, 2, 3, 4, 5, 6, 7),
                begin = 0,
                end = 1439
            )
        }

        return ActiveTimes(
            days = listOfNotNull(
                1.takeIf { dayMonday.value == true },
                2.takeIf { dayTuesday.value == true },
                3.takeIf { dayWednesday.value == true },
                4.takeIf { dayThursday.value == true },
                5.takeIf { dayFriday.value == true },
                6.takeIf { daySaturday.value == true },
                7.takeIf { daySunday.value == true }
            ),
            begin = timeFromAsMinutesFromMidnight,
            end = timeToAsMinutesFromMidnight
        )
    }

    private fun readViolationType(): GeofenceViolationType {
        // Falls back to LEAVE_AND_ENTER if the LiveData was cleared to null.
        return violationType.value ?: GeofenceViolationType.LEAVE_AND_ENTER
    }

    fun onClearNameClicked() {
        name.value = ""
    }

    /**
     * Keeps the minute counters and their formatted strings in sync. Every time change outside the
     * picker goes through here.
     */
    private fun updateTimeRange(from: Int, to: Int) {
        timeFromAsMinutesFromMidnight = from
        timeToAsMinutesFromMidnight = to
        timeFrom.value = geofencingMapper.getFormattedTime(from, is24HourFormat())
        timeTo.value = geofencingMapper.getFormattedTime(to, is24HourFormat())
    }

    /**
     * Meant to run after a day toggle changes. If that day was just switched off and no day in
     * `weekdaysList` is still on, the day is switched back on, so at least one day stays selected.
     * `postValue` applies this later on the main thread, not at once.
     */
    fun validateWeekdaySelection(day: MutableLiveData<Boolean>) {
        if (day.value == false) {
            val isOneWeekdaySelected = weekdaysList.any { it.value == true }
            if (!isOneWeekdaySelected) {
                day.postValue(true)
            }
        }
    }
}
