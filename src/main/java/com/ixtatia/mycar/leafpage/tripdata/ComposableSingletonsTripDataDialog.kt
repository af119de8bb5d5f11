/*
 * Holds four prebuilt composable lambdas. Each one wraps a ConsumptionDiagramViewState in
 * getViewState and passes the result, with false, to TripDataComposableContent. Together they
 * cover the loading, hidden, single-entry and two-entry diagram cases. Because they are stored
 * values, the same lambda instance is reused on every access.
 */
package com.ixtatia.mycar.leafpage.tripdata

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionData
import com.ixtatia.mycar.leafpage.tripdata.domain.ConsumptionDiagramViewState
import com.ixtatia.mycar.leafpage.tripdata.domain.FuelType

// Fixed trip data content for each consumption diagram state, built from sample data.
object ComposableSingletonsTripDataDialogKt {
  /**
   * Diagram still loading, so there is no ConsumptionData yet.
   */
  internal val loadingDialogContent: @Composable () -> Unit = {
    TripDataComposableContent(
        getViewState(ConsumptionDiagramViewState.Loading),
        false)
  }

  /**
   * The diagram is hidden.
   */
  internal val hiddenDialogContent: @Composable () -> Unit = {
    TripDataComposableContent(
        getViewState(ConsumptionDiagramViewState.Hidden),
        false)
  }

  /**
   * Loaded state with exactly one ELECTRIC entry.
   */
  internal val electricConsumptionDialogContent: @Composable () -> Unit = {
    TripDataComposableContent(
        getViewState(
        ConsumptionDiagramViewState.ConsumptionDataLoaded(
            listOf(
            ConsumptionData("7253.5 KWH / 100 KM", "9 KW / 100 KM", 7.5F, 7.5F, 8.0F, 6.0F, 10.0F, FuelType.ELECTRIC)))),
        false)
  }

  /**
   * Loaded state with two entries, ELECTRIC first and LIQUID second, so both fuel types appear
   * together.
   */
  internal val mixedConsumptionDialogContent: @Composable () -> Unit = {
    TripDataComposableContent(
        getViewState(
        ConsumptionDiagramViewState.ConsumptionDataLoaded(
            listOf<ConsumptionData>(
            ConsumptionData("7.5 KW / 100 KM", "9 KW / 100 KM", 7.5F, 7.5F, 8.0F, 6.0F, 10.0F, FuelType.ELECTRIC),
            ConsumptionData("7253.5 KWH / 100 KM", "9 KW / 100 KM", 7.5F, 7.5F, 8.0F, 6.0F, 10.0F, FuelType.LIQUID))))
        , false)
  }
}
