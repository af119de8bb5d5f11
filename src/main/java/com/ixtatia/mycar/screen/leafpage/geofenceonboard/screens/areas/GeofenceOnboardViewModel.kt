/*
 * Drives the screen that lists a vehicle's onboard geofence areas and walks the user through
 * creating a new one. A single viewState LiveData holds the title, the current step (LISTING,
 * WELCOME, CREATE_DEFINE, CREATE_NAME, FULLSCREEN) and the draft name, and every step change goes
 * through setState so the title always matches the step. Area data flows one way: the repository's
 * geofenceAreas are mapped into geofencesConfigs, one list of ActionRowConfig rows per area, whose
 * shape depends on the area's and each functionality's synchronization status. User actions either
 * go to the repository (add area, toggle functionality) or are sent through commandQueue as
 * navigation or error pop-ups.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.areas

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.utils.extensions.dispatch
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.ActiveTimes
import com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model.GeofenceViolationType
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.VehicleStatus
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.actionrow.ActionRowConfig
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityType
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardSynchronizationStatus
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.repository.GeofenceOnboardRepository
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.GeofenceOnboardViewMapper
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.coroutines.launch

class GeofenceOnboardViewModel(
        val viewMapper: GeofenceOnboardViewMapper,
        val geofencingHelper: GeofencingHelper,
        private val repository: GeofenceOnboardRepository,
        myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * Starts in LISTING with the areas title and an empty name; init may switch it to WELCOME
     * right away.
     */
    val viewState = MutableLiveData(
            GeofenceOnboardViewState(
                    title = viewMapper.areasTitle(),
                    state = GeofenceOnboardViewState.State.LISTING,
                    name = viewMapper.emptyString()
            )
    )

    /**
     * Holds the last area list that was published; it is updated only when the list of (name,
     * coordinate, radius) triples differs from the stored one.
     */
    val geofenceOnboardModels: MutableLiveData<List<GeofenceOnboardModel>> = MutableLiveData()

    val geofencesConfigs: LiveData<List<List<ActionRowConfig>>> =
            Transformations.map(repository.geofenceAreas) { areas ->
                        // Only publish the areas when their name, position or radius changed
                        val newAreasCoords = areas.map { Triple(it.name, it.coordinate, it.radius) }
                        // On the first emission the stored value is null, so the comparison
                        // differs and the areas are always posted once. A change only in
                        // functionalities or sync status does not repost this list, but the row
                        // configs below are still rebuilt.
                        val storedAreasCoordinates = geofenceOnboardModels.value?.map { Triple(it.name, it.coordinate, it.radius) }
                        if (newAreasCoords != storedAreasCoordinates) {
                            geofenceOnboardModels.postValue(areas)
                        }

                        // Runs on every emission, so the helper always gets the names of the full
                        // current area list.
                        geofencingHelper.setFencesNames(areas.map { it.name })

                        // The result has one inner list per area, in the repository's order.
                        convertAreasToActionAreaConfig(areas)
                    }

    /**
     * Loading starts as soon as the view model is built, before any view observes it.
     */
    init {
        repository.fetchGeofenceAreasAndViolations()

        // The shown flag is stored before switching to WELCOME, so the welcome step appears only
        // on the first visit.
        if (!repository.wasWelcomeScreenShown()) {
            repository.setWelcomeScreenShown()

            setState(GeofenceOnboardViewState.State.WELCOME)
        }

    }

    /**
     * Always returns true, because setState never reports failure, so the caller can treat the
     * click as handled.
     */
    fun onAddAreaClicked(): Boolean {
        return setState(GeofenceOnboardViewState.State.CREATE_DEFINE)
    }

    /**
     * Pre-fills the name field with a helper-generated default before moving to the naming step,
     * so CREATE_NAME never opens with the previous draft.
     */
    fun onCreateAreaNextClicked() {
        viewState.value = viewState.value?.copy(
                name = geofencingHelper.generateDefaultName()
        )

        setState(GeofenceOnboardViewState.State.CREATE_NAME)
    }

    /**
     * Final step of creation; centerPointAndRadius carries the map centre and the radius chosen in
     * CREATE_DEFINE.
     */
    fun onCreateAreaSaveClicked(
            centerPointAndRadius: Pair<GeoCoordinate, Int>,
            fenceName: String
    ) {
        // An empty name shows an error pop-up and leaves the state at CREATE_NAME, so nothing is
        // saved.
        if (fenceName.isEmpty()) {
            commandQueue.send(Command.PopUp.Error(viewMapper.newAreaDialogMessage, viewMapper.newAreaDialogTitleResource))
        } else {
            // The save runs in viewModelScope and is not awaited, so the screen returns to LISTING
            // before the repository finishes adding the area.
            viewModelScope.launch {
                repository.addGeofenceArea(
                        GeofenceOnboardModel(
                                null,
                                fenceName,
                                centerPointAndRadius.first,
                                centerPointAndRadius.second
                        )
                )
            }

            setState(GeofenceOnboardViewState.State.LISTING)

            // Same step as leaving CREATE_DEFINE with back: geofenceOnboardModels is dispatched
            // right after returning to LISTING.
            geofenceOnboardModels.dispatch()
        }
    }

    fun onClearNameClicked() {
        viewState.value = viewState.value?.copy(
                name = viewMapper.emptyString()
        )
    }

    /**
     * Toggles FULLSCREEN and LISTING; from any other step, including a create step, it goes to
     * FULLSCREEN.
     */
    fun onFullscreenClicked(): Boolean {
        return setState(
                if (viewState.value?.state == GeofenceOnboardViewState.State.FULLSCREEN)
                    GeofenceOnboardViewState.State.LISTING
                else
                    GeofenceOnboardViewState.State.FULLSCREEN
        )
    }

    /**
     * Returns true when back was handled by a step change and false otherwise, so the caller can
     * run its own back handling. Trace: CREATE_NAME goes to CREATE_DEFINE, CREATE_DEFINE and
     * FULLSCREEN go to LISTING, while LISTING, WELCOME or a null state return false.
     */
    fun onBackPressed() =
            when (viewState.value?.state) {
                GeofenceOnboardViewState.State.FULLSCREEN -> {
                    setState(GeofenceOnboardViewState.State.LISTING)
                }
                GeofenceOnboardViewState.State.CREATE_DEFINE -> {
                    geofenceOnboardModels.dispatch()

                    setState(GeofenceOnboardViewState.State.LISTING)
                }
                GeofenceOnboardViewState.State.CREATE_NAME -> {
                    setState(GeofenceOnboardViewState.State.CREATE_DEFINE)
                }
                else -> {
                    false
                }
            }

    /**
     * Only the repository is told about the change; viewState is not touched, and the toggle shown
     * on screen comes from geofencesConfigs.
     */
    internal fun onToggleSwitched(area: GeofenceOnboardModel, functionality: GeofenceOnboardFunctionalityModel, isToggleChecked: Boolean) {

        val functionalityWithNewStatus = functionality.copyModel(isActive = isToggleChecked)

        repository.editFunctionality(area, functionalityWithNewStatus)
    }

    /**
     * Both create steps get the create title and every other step gets the areas title. If
     * viewState holds null, nothing changes but true is still returned.
     */
    private fun setState(state: GeofenceOnboardViewState.State): Boolean {
        viewState.value = viewState.value?.copy(
                title = if (state in listOf(GeofenceOnboardViewState.State.CREATE_DEFINE, GeofenceOnboardViewState.State.CREATE_NAME)) viewMapper.createAreaTitle() else viewMapper.areasTitle(),
                state = state
        )

        return true
    }

    private fun onShowDetailsClick(area: GeofenceOnboardModel) {
        // Both navigation commands pass true together with the selected area.
        commandQueue.send(Command.Navigation.LeafPage.GeofenceOnboardDetails(true, area))
    }

    private fun onLinkFunctionalityClick(area: GeofenceOnboardModel) {
        commandQueue.send(Command.Navigation.LeafPage.GeofenceOnboardLinkFunctionality(true, area))
    }

    /**
     * The when covers all three synchronization statuses, so every area yields exactly one list of
     * rows.
     */
    private fun convertAreasToActionAreaConfig(geofenceAreas: List<GeofenceOnboardModel>) =
            geofenceAreas
                    .map { area ->
                        when (area.synchronizationStatus) {
                            GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> {
                                convertAreasToActionAreaConfigSynchronised(area)
                            }
                            GeofenceOnboardSynchronizationStatus.PENDING -> {
                                convertAreasToActionAreaConfigPending(area)
                            }
                            GeofenceOnboardSynchronizationStatus.FAILED -> {
                                convertAreasToActionAreaConfigFailed(area)
                            }
                        }
                    }


    /**
     * The first row is the area header with a show-details button. The link icon is shown only
     * when at least one but not every functionality type is linked: with two types, one linked
     * functionality shows the icon, two hide it, and zero leaves linking to the dedicated row
     * below.
     */
    private fun convertAreasToActionAreaConfigSynchronised(area: GeofenceOnboardModel): List<ActionRowConfig> {
        val areaConfig = listOf(
                ActionRowConfig(
                        title = area.name,
                        action = ActionRowConfig.Action.Button.Text(viewMapper.showDetails()) {
                            onShowDetailsClick(area)
                        },
                        secondaryAction = if (area.functionalities.size in 1 until GeofenceOnboardFunctionalityType.values().size) {
                            ActionRowConfig.Action.Button.Icon(R.drawable.ic_link_19dp) {
                                onLinkFunctionalityClick(area)
                            }
                        } else {
                            null
                        }
                )
        )
        // With no functionalities, the area gets a gray hint row and a link button row without a
        // divider.
        val functionalitiesConfigs = if (area.functionalities.isEmpty()) {
            listOf(
                    ActionRowConfig(
                            spannedValue = SpannableString(viewMapper.noFunctionalityLinked()).apply {
                                // The span runs from 0 to length, so the whole hint text is gray.
                                setSpan(ForegroundColorSpan(viewMapper.grayColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                    ),
                    ActionRowConfig(
                            hasDivider = false,
                            action = ActionRowConfig.Action.Button.IconText(
                                    R.drawable.ic_link_19dp,
                                    viewMapper.linkFunctionality()
                            ) {
                                onLinkFunctionalityClick(area)
                            }
                    )
            )
        } else {
            // Rows are ordered by functionality type. Only the last row has no divider; with three
            // functionalities, indexes 0 and 1 get one and index 2 does not.
            area.functionalities.sortedBy { it.type }.mapIndexed { index, functionality ->
                val icon = mapIcon(functionality)
                val label = mapLabel(functionality)
                // Only a synchronised functionality shows its real value; pending and failed ones
                // show a status text instead.
                val value = when (functionality.synchronizationStatus) {
                    GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> mapValue(functionality)
                    GeofenceOnboardSynchronizationStatus.PENDING -> viewMapper.syncStatusPending()
                    GeofenceOnboardSynchronizationStatus.FAILED -> viewMapper.syncStatusFailed()
                }
                // The toggle exists only for synchronised functionalities, starting at isActive.
                // Pending ones show a loading indicator and failed ones an info action, so they
                // cannot be switched.
                val action = when (functionality.synchronizationStatus) {
                    GeofenceOnboardSynchronizationStatus.SYNCHRONISED -> {
                        ActionRowConfig.Action.Toggle(functionality.isActive) { isToggleChecked: Boolean ->
                            onToggleSwitched(area, functionality, isToggleChecked)
                        }
                    }
                    GeofenceOnboardSynchronizationStatus.PENDING -> {
                        ActionRowConfig.Action.Loading
                    }
                    GeofenceOnboardSynchronizationStatus.FAILED -> {
                        ActionRowConfig.Action.Info
                    }
                }

                ActionRowConfig(
                        icon = icon,
                        label = label,
                        value = value,
                        action = action,

                        hasDivider = index != area.functionalities.lastIndex
                )
            }
        }
        return areaConfig + functionalitiesConfigs
    }

    /**
     * A pending area shows only its header with a loading action and an explanation row; details
     * and functionalities are hidden until it is synchronised.
     */
    private fun convertAreasToActionAreaConfigPending(area: GeofenceOnboardModel) = listOf(
            ActionRowConfig(
                    title = area.name,
                    action = ActionRowConfig.Action.Loading
            ),
            ActionRowConfig(
                    hasDivider = false,
                    label = viewMapper.pendingStateTitle(),
                    value = viewMapper.pendingStateDescription()
            )
    )

    /**
     * A failed area likewise shows only its header with an info action and an explanation row.
     */
    private fun convertAreasToActionAreaConfigFailed(area: GeofenceOnboardModel) = listOf(
            ActionRowConfig(
                    title = area.name,
                    action = ActionRowConfig.Action.Info
            ),
            ActionRowConfig(
                    hasDivider = false,
                    label = viewMapper.failedStateTitle(),
                    value = viewMapper.failedStateDescription()
            )
    )

    /**
     * Area surveillance icons depend on the violation type, and a speed alert always uses the
     * speed icon.
     */
    private fun mapIcon(functionality: GeofenceOnboardFunctionalityModel): Int = when (functionality) {
        is GeofenceOnboardFunctionalityModel.AreaSurveillance -> when (functionality.violationType) {
            GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
            GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
            GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
        }
        is GeofenceOnboardFunctionalityModel.SpeedAlert -> R.drawable.ic_speed_alert
    }

    /**
     * A speed alert's label is its threshold followed by the current speed unit, for example a
     * threshold of 80 combined with the unit.
     */
    private fun mapLabel(functionality: GeofenceOnboardFunctionalityModel): String {
        return when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> {
                when (functionality.violationType) {
                    GeofenceViolationType.LEAVE -> viewMapper.areaSurveillanceOnLeave()
                    GeofenceViolationType.ENTER -> viewMapper.areaSurveillanceOnEnter()
                    GeofenceViolationType.LEAVE_AND_ENTER -> viewMapper.areaSurveillanceOnEnterAndLeave()
                }
            }
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.mapValueWithUnit(functionality.threshold.toString(), UnitProvider.speedUnit)
        }
    }

    /**
     * For area surveillance the value is the active time built from days, begin and end and
     * formatted per the 24-hour setting. For a speed alert it is the minutes left until endTime,
     * or -1 when endTime is null, passed to mapTimeLeft.
     */
    private fun mapValue(functionality: GeofenceOnboardFunctionalityModel): String {
        return when (functionality) {
            is GeofenceOnboardFunctionalityModel.AreaSurveillance -> geofencingHelper.getFenceTime(ActiveTimes(functionality.days, functionality.begin, functionality.end), UnitProvider.is24HourFormat())
            is GeofenceOnboardFunctionalityModel.SpeedAlert -> viewMapper.mapTimeLeft(functionality.endTime?.let { TimeUtils.Calculate.timeTilInMinutes(it) } ?: -1)
        }
    }

    /**
     * Returns null for any vehicle status, so this screen is never blocked by it.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
