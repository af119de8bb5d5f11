/*
 * Immutable snapshot of the trip data screen: overview, start and reset item lists, two collapse
 * flags, popup state, diagram state and an awaiting-activation flag.
 */
package com.ixtatia.mycar.leafpage.tripdata

import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramViewState
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListState

/**
 * The defaults form the initial state: empty lists, both collapse flags true, no popup, a Loading
 * diagram and not awaiting activation.
 */
public data class TripDataViewState(
  public val overviewItems: MyStarListState = MyStarListState(emptyList()),
  public val startItems: MyStarListState = MyStarListState(emptyList()),
  public val startCollapseActive: Boolean = true,
  public val resetItems: MyStarListState = MyStarListState(emptyList()),
  public val resetCollapseActive: Boolean = true,
  public val popupState: PopupState = PopupState.None,
  public val consumptionDiagramViewState: ConsumptionDiagramViewState = ConsumptionDiagramViewState.Loading,
  public val isAwaitingServiceActivation: Boolean = false,
)
