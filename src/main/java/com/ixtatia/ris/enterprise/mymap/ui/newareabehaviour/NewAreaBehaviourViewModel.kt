/*
 * Backs a form that creates a geofence or edits the one returned by
 * geofencingHelper.getSelectedFence(), loading either that fence or create-mode defaults into
 * LiveData fields during init. The two time pickers read and write a pair of private minute
 * counters, and each counter is kept in step with its formatted text field. On save,
 * readActiveTimes and readViolationType turn the form into a Fence, which geofencingApi then
 * updates or creates. isSaving and buttonText show progress until the request finishes, and on
 * success geofencingHelper.fencesList is patched locally before navigator.handleBackPressed runs
 * twice.
 */
package com.ixtatia.ris.enterprise.mymap.ui.newareabehaviour

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.ActiveTimes
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Fence
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.Shape
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialogConfig
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight

/**
 * ViewModel to manage the configuration for a geofence behaviour.
 */
class NewAreaBehaviourViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    /**
     * Set once at the end of init, using the cancel and save labels from geofencingMapper and the
     * is24HourFormat value read at construction.
     */
    val timePickerDialogConfig: MutableLiveData<TimePickerDialogConfig> = MutableLiveData()
    /**
     * Each event carries an (hours, minutes) pair taken from the matching stored counter, so the
     * picker opens at the current value.
     */
    val timePickerFromEvent = MutableLiveEvent<Pair<Int, Int>>()
    val timePickerToEvent = MutableLiveEvent<Pair<Int, Int>>()

    val name: MutableLiveData<String> = MutableLiveData()
    /**
     * At most one of the three trigger flags is set by init, and readViolationType checks them in
     * the order entry, leave, then both.
     */
    val triggerOnEntry: MutableLiveData<Boolean> = MutableLiveData(false)
    val triggerOnLeave: MutableLiveData<Boolean> = MutableLiveData(false)
    val triggerOnEntryAndLeave: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * These weekday defaults (Monday to Friday on, weekend off) stay in effect in create mode and
     * when editing an always-on fence.
     */
    val dayMonday: MutableLiveData<Boolean> = MutableLiveData(true)
    val dayTuesday: MutableLiveData<Boolean> = MutableLiveData(true)
    val dayWednesday: MutableLiveData<Boolean> = MutableLiveData(true)
    val dayThursday: MutableLiveData<Boolean> = MutableLiveData(true)
    val dayFriday: MutableLiveData<Boolean> = MutableLiveData(true)
    val daySaturday: MutableLiveData<Boolean> = MutableLiveData(false)
    val daySunday: MutableLiveData<Boolean> = MutableLiveData(false)
    val timeFrom: MutableLiveData<String> = MutableLiveData()
    val timeTo: MutableLiveData<String> = MutableLiveData()

    /**
     * When true, readActiveTimes ignores the day flags and time counters and saves all seven days
     * from 0 to 1439.
     */
    val switchAlways: MutableLiveData<Boolean> = MutableLiveData(true)

    val isSaving: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Cleared while a save is running and set back to the same mapper text once the request ends.
     */
    val buttonText: MutableLiveData<String> = MutableLiveData(geofencingMapper.getNewAreaSaveButton())
    val isEditMode: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Ordered Monday first and read only by validateWeekdaySelection.
     */
    val weekdaysList = listOf(
        dayMonday,
        dayTuesday,
        dayWednesday,
        dayThursday,
        dayFriday,
        daySaturday,
        daySunday
    )

    /**
     * Raw minutes from midnight; these counters, not the formatted timeFrom and timeTo strings,
     * are what readActiveTimes saves.
     */
    private var timeFromAsMinutesFromMidnight: Int = 0
    private var timeToAsMinutesFromMidnight: Int = 0

    init {
        val selectedFence = geofencingHelper.getSelectedFence()
        if (selectedFence != null) {
            isEditMode.value = true
            title.value = geofencingMapper.getTitleNewAreaEditMode(selectedFence.name)
            subtitle.value = licensePlate

            name.value = selectedFence.name
            selectedFence.violationType?.let {
                when (it) {
                    GeofenceViolationType.ENTER -> triggerOnEntry.value = true
                    GeofenceViolationType.LEAVE -> triggerOnLeave.value = true
                    GeofenceViolationType.LEAVE_AND_ENTER -> triggerOnEntryAndLeave.value = true
                    else -> {}
                }
            }
            // A fence counts as always-on only when it has exactly seven days and spans 0 to 1439,
            // that is 00:00 to 23:59; for example, six days over the same span yields false, and
            // the day flags are loaded one by one.
            switchAlways.value =
                selectedFence.activeTimes.days.size == 7 && selectedFence.activeTimes.begin == 0 &&
                        selectedFence.activeTimes.end == 1439
            if (switchAlways.value == true) {
                // The day flags keep their defaults, and the range shown is 0 to 1320 (00:00 to
                // 22:00), which is what appears if the user turns the switch off.
                updateTimeRange(0, 1320)
            } else {
                // Day numbers run from Monday = 1 to Sunday = 7, the same numbering
                // readActiveTimes writes back.
                dayMonday.value = selectedFence.activeTimes.days.contains(1)
                dayTuesday.value = selectedFence.activeTimes.days.contains(2)
                dayWednesday.value = selectedFence.activeTimes.days.contains(3)
                dayThursday.value = selectedFence.activeTimes.days.contains(4)
                dayFriday.value = selectedFence.activeTimes.days.contains(5)
                daySaturday.value = selectedFence.activeTimes.days.contains(6)
                daySunday.value = selectedFence.activeTimes.days.contains(7)
                updateTimeRange(
                    selectedFence.activeTimes.begin,
                    selectedFence.activeTimes.end
                )
            }
        } else {
            title.value = geofencingMapper.titleNewAreaCreateMode
            name.value = geofencingHelper.generateDefaultName()

            // New fences default to triggering on both entry and leave.
            triggerOnEntryAndLeave.value = true
            updateTimeRange(0, 1320)
        }

        timePickerDialogConfig.value = TimePickerDialogConfig(
            "",
            geofencingMapper.timepickerCancelButton,
            geofencingMapper.timepickerSaveButton,
            is24HourFormat
        )
    }

    /**
     * Hours and minutes are split from the stored counter, so after a pick or an initial load the
     * dialog reopens at that time.
     */
    fun onTimeFromClicked() {
        timePickerFromEvent.sendEvent(
            Pair(
                MinutesFromMidnight.getHours(timeFromAsMinutesFromMidnight),
                MinutesFromMidnight.getMinutes(timeFromAsMinutesFromMidnight)
            )
        )
    }

    fun onTimeToClicked() {
        timePickerToEvent.sendEvent(
            Pair(
                MinutesFromMidnight.getHours(timeToAsMinutesFromMidnight),
                MinutesFromMidnight.getMinutes(timeToAsMinutesFromMidnight)
            )
        )
    }

    /**
     * isPickerFrom chooses which counter and text pair to update; nothing here checks that the
     * from time is earlier than the to time.
     */
    fun onPickerButtonUpdated(hour: Int, minute: Int, isPickerFrom: Boolean) {
        val time = MinutesFromMidnight.from(hour, minute)
        val formattedTime = geofencingMapper.getFormattedTime(time, is24HourFormat)
        if (isPickerFrom) {
            timeFromAsMinutesFromMidnight = time
            timeFrom.value = formattedTime
        } else {
            timeToAsMinutesFromMidnight = time
            timeTo.value = formattedTime
        }
    }

    fun onSaveClicked(view: View) {
        // The name is trimmed, so a name of only spaces counts as empty; if
        // getSupportFragmentManager yields null, no dialog appears and nothing is saved.
        if (trimmedName().isEmpty()) {
            view.context.getSupportFragmentManager()?.let {
                MBDialogFragment.Builder().apply {
                    withTitle(geofencingMapper.newAreaDialogTitle)
                    withMessage(geofencingMapper.newAreaDialogSubtitle)
                    withPositiveButton(view.resources.getString(R.string.mystar_popup_legal_info_close_button))
                }.build().show(it, geofencingMapper.fenceDetailDialogDeleteTitle)
            }
        } else {
            // Set before the request starts; each request's onAlways, or the missing-vinOrFin
            // branch, sets both back.
            isSaving.value = true
            buttonText.value = ""
            // The selected fence is read again at save time to choose between updating and
            // creating.
            val selectedFence = geofencingHelper.getSelectedFence()
            if (selectedFence != null) {
                executeEdition(selectedFence)
            } else {
                executeCreation()
            }
        }
    }

    private fun executeEdition(editedFence: Fence) {
        val updatedFence = getEditedFence(editedFence)
        geofencingApi.updateFence(updatedFence)
            .onComplete {
                showMessage(geofencingMapper.getMessageSuccessGeofenceUpdate(updatedFence.name))
                // The local list is changed only if it is non-null and holds a fence with the same
                // id; a fresh copy is assigned so that observers of fencesList receive a new
                // value.
                geofencingHelper.fencesList.value?.firstOrNull { updatedFence.id == it.id }
                    ?.let { fence ->
                        geofencingHelper.fencesList.value?.toMutableList()?.let {
                            it.replace(fence, updatedFence)
                            geofencingHelper.fencesList.value = it
                        }
                    }
                geofencingHelper.setFenceId(null)
                // Back navigation happens only on success; on failure the form keeps its values so
                // the user can retry.
                navigator.handleBackPressed()
                navigator.handleBackPressed()
            }.onFailure {
                showMessage(geofencingMapper.getMessageFailedGeofenceUpdate(updatedFence.name))
            }.onAlways { _, _, _ ->
                isSaving.value = false
                buttonText.value = geofencingMapper.getNewAreaSaveButton()
            }
    }

    private fun executeCreation() {
        // Without vinOrFin no request is made, so the run branch reports failure under the trimmed
        // name and resets the saving state itself.
        vinOrFin?.let { vinFin ->
            val newFence = getNewFence()
            geofencingApi.createFence(newFence, vinFin)
                .onComplete { response ->
                    showMessage(geofencingMapper.getMessageSuccessGeofenceCreate(response.name))
                    // The created fence is appended to a copy of the list; if fencesList holds
                    // null, it stays null.
                    geofencingHelper.fencesList.value = geofencingHelper.fencesList.value
                        ?.toMutableList()
                        ?.apply { add(response) }
                    navigator.handleBackPressed()
                    navigator.handleBackPressed()
                }.onFailure {
                    showMessage(geofencingMapper.getMessageFailedGeofenceCreate(newFence.name))
                }
                .onAlways { _, _, _ ->
                    isSaving.value = false
                    buttonText.value = geofencingMapper.getNewAreaSaveButton()
                }
        } ?: run {
            showMessage(geofencingMapper.getMessageFailedGeofenceCreate(trimmedName()))
            isSaving.value = false
            buttonText.value = geofencingMapper.getNewAreaSaveButton()
        }
    }

    /**
     * Returns a copy of [editedFence] with the name, active times and violation type
     * taken from the current form values.
     *
     * @return The updated [Fence] object.
     */
    private fun getEditedFence(
        editedFence: Fence
    ): Fence = editedFence.copy(
        name = trimmedName(),
        activeTimes = readActiveTimes(),
        violationType = readViolationType()
    )

    /**
     * Creates a new Fence object from the current form values and the shape of the new area.
     * If no shape is available, an empty Shape object is used.
     *
     * @return The new Fence object created based on the form values.
     */
    private fun getNewFence(): Fence {
        // A missing newAreaShape is replaced by Shape(null, null) instead of stopping creation.
        val fenceShape = geofencingHelper.newAreaShape
        return Fence(
            traits = null,
            id = null,
            name = trimmedName(),
            activeTimes = readActiveTimes(),
            violationType = readViolationType(),
            shape = fenceShape ?: Shape(null, null)
        )
    }

    /**
     * A null name becomes an empty string, so callers always get a non-null value.
     */
    private fun trimmedName() = name.value?.trim().orEmpty()

    // Days are numbered from Monday = 1 to Sunday = 7
    private fun readActiveTimes() = if (switchAlways.value == true) {
        ActiveTimes(
            listOf(1, 2, 3, 4, 5, 6, 7),
            0,
            1439
        )
    } else {
        // For example, with Monday, Wednesday and Sunday ticked, the days list is [1, 3, 7],
        // paired with the two stored minute counters.
        ActiveTimes(
            listOfNotNull(
                when (dayMonday.value == true) {
                    true -> 1
                    false -> null
                },
                when (dayTuesday.value == true) {
                    true -> 2
                    false -> null
                },
                when (dayWednesday.value == true) {
                    true -> 3
                    false -> null
                },
                when (dayThursday.value == true) {
                    true -> 4
                    false -> null
                },
                when (dayFriday.value == true) {
                    true -> 5
                    false -> null
                },
                when (daySaturday.value == true) {
                    true -> 6
                    false -> null
                },
                when (daySunday.value == true) {
                    true -> 7
                    false -> null
                },
            ),
            timeFromAsMinutesFromMidnight,
            timeToAsMinutesFromMidnight
        )
    }

    /**
     * If no flag is true, the result falls back to LEAVE_AND_ENTER; if several are true, entry
     * wins over leave.
     */
    private fun readViolationType() = when {
        triggerOnEntry.value == true -> GeofenceViolationType.ENTER
        triggerOnLeave.value == true -> GeofenceViolationType.LEAVE
        else -> GeofenceViolationType.LEAVE_AND_ENTER
    }

    fun onClearNameClicked() {
        name.value = ""
    }

    /**
     * Updates each counter together with its formatted text so the two cannot drift apart; only
     * init calls this.
     */
    private fun updateTimeRange(
        from: Int,
        to: Int
    ) {
        timeFromAsMinutesFromMidnight = from
        timeToAsMinutesFromMidnight = to
        timeFrom.value = geofencingMapper.getFormattedTime(from, is24HourFormat)
        timeTo.value = geofencingMapper.getFormattedTime(to, is24HourFormat)
    }

    /**
     * Expects the flag that was just toggled; when only Friday was on and the user unticks it, no
     * day remains on, so Friday is posted back to true, and because postValue is used, that value
     * lands on a later main-thread pass; a null value is ignored.
     */
    fun validateWeekdaySelection(day: MutableLiveData<Boolean>) {
        if (day.value == false) {
            // At least one weekday has to stay selected
            if (weekdaysList.none { it.value == true }) {
                day.postValue(true)
            }
        }
    }
}
