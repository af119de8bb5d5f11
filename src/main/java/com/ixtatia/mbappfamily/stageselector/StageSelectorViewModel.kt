/*
 * The view model builds one flat list: for each Region, a header followed by one StageItem per
 * Stage. With R regions and S stages the list has R × (S + 1) items; for example, 2 regions and 3
 * stages give 8. A click on an item calls back into onStageSelected, which stores the pick and
 * sends the event that the activity turns into its result.
 */
package com.ixtatia.mbappfamily.stageselector

import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbappfamily.stageselector.interactor.StageSelectionInteractor
import mercedesbenz.data.common.configuration.EndpointSelection
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage

/**
 * Every region with its stages, the selected one marked. Picking a stage stores it as the family's endpoint and
 * sends [stageSelectedEvent].
 */
class StageSelectorViewModel(private val interactor: StageSelectionInteractor) : ViewModel() {

    val items = MutableLiveArrayList<MBBaseRecyclerItem>()

    internal val stageSelectedEvent = MutableLiveEvent<EndpointSelection>()

    init {
        val current = interactor.currentSelection()
        // The current selection is read once. An item is marked only when its region and stage
        // equal that selection under EndpointSelection equality.
        items.addAllAndDispatch(Region.entries.flatMap { region ->
            listOf(StageHeaderItem(region.displayName)) + Stage.entries.map { stage ->
                StageItem(stage.displayName, current == EndpointSelection(region, stage)) { onStageSelected(region, stage) }
            }
        })
    }

    private fun onStageSelected(region: Region, stage: Stage) {
        // The selection is stored before the event is sent, so it is already saved when the
        // activity returns its result and finishes.
        interactor.selectStage(region, stage)
        stageSelectedEvent.sendEvent(EndpointSelection(region, stage))
    }
}
