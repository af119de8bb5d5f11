/*
 * Drives the individual consumption screen by turning stored consumption records into a chart view
 * state and a legal dialog state, which the view reads through two LiveData fields. On each resume
 * with a known vehicle number, the stored record is rendered at once and rendered again when the
 * repository's fetch callback fires. Every chart point pairs a consumption with a percentage,
 * sorted by consumption. Three marker configurations (lifetime, last 30 days, average of all
 * users) are placed on that curve by exact match or linear interpolation. A feature flag for the
 * 30-day figure is watched while the view model lives, and a visibility change triggers a fresh
 * fetch.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import mercedesbenz.feature.common.featuretoggling.domain.OnFeatureChangedListener
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.consumption.ConsumptionData
import com.ixtatia.mbcarkit.business.model.consumption.ConsumptionEntry
import com.ixtatia.mbcarkit.business.model.consumption.ConsumptionValue
import com.ixtatia.mbcarkit.business.model.consumption.Individual30DaysConsumptionData
import com.ixtatia.mbcarkit.business.model.consumption.VehicleConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.shared.extension.registerForFeatureKeys
import com.ixtatia.ris.enterprise.shared.extension.unregisterForFeatureKeys
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.mapToVehicleConsumptionWithUnits
import org.koin.core.component.KoinComponent

/**
 * Registers itself as a feature-change listener in init and unregisters in onCleared, so it
 * receives flag callbacks only between those two points.
 */
class IndividualConsumptionViewModel(
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val viewMapper: IndividualConsumptionViewMapper,
    myCarProvider: MyCarProvider,
    private val carExtraDataRepository: CarExtraDataRepository,
    private val launchDarklyFeatureService: FeatureService,
    private val widgetRepository: WidgetRepository
) : BaseDialogViewModel(myCarProvider), KoinComponent, OnFeatureChangedListener {

    /**
     * Holds a nullable type, but loadIndividualConsumption always posts a non-null state, falling
     * back to the empty state built from a null record.
     */
    val viewState: MutableLiveData<IndividualConsumptionViewState?> =
        MutableLiveData<IndividualConsumptionViewState?>()

    /**
     * Carries both whether the legal dialog should open and its full text, rebuilt on each resume
     * or when the important view is clicked.
     */
    val legalDialogViewState: MutableLiveData<LegalDialogViewState> =
        MutableLiveData<LegalDialogViewState>()

    /**
     * Last 30-day flag visibility seen after a fetch completed, compared in onFeatureChanged; it
     * starts false until the first fetch callback runs.
     */
    private var cachedFeatureStatus: Boolean = false
    /**
     * Only onClicked changes this, so the lifetime dataset is the selection until the user picks
     * another marker.
     */
    var selectedView: LimitPoint.Name = LimitPoint.Name.USER_LIFETIME_DATASET

    /**
     * Subscribes only to the 30-day feature key; changes to other keys do not reach
     * onFeatureChanged through this registration.
     */
    init {
        registerForFeatureKeys(
            listener = this,
            launchDarklyFeatureService,
            LD_INDIVIDUAL_30_DAYS_FEATURE
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Mirrors the init registration with the same listener and key, so the feature service
        // stops calling into a cleared view model.
        unregisterForFeatureKeys(
            listener = this,
            launchDarklyFeatureService,
            LD_INDIVIDUAL_30_DAYS_FEATURE
        )
    }

    override fun onResumed() {
        super.onResumed()
        // Without a vehicle number neither the consumption state nor the legal dialog state is
        // set, so observers keep their previous values.
        getVehicleNumber()?.let { vin ->
            loadIndividualConsumptionFromApi(vin)
            loadLegalDialogState()
        }
    }

    /**
     * Returning null means this page never reports a blocking state, whatever the vehicle status
     * is.
     */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? =
        null

    /**
     * Renders what the repository already holds before the fetch, so the screen is not empty while
     * waiting, then re-renders inside the callback once new data may be stored.
     */
    private fun loadIndividualConsumptionFromApi(vin: String) {
        loadIndividualConsumption()
        carExtraDataRepository.fetchIndividualConsumption(vin) {
            loadIndividualConsumption()
            // The flag is read after the fetch, so a later onFeatureChanged compares against the
            // status that matched the last completed load.
            cachedFeatureStatus =
                featureVisibilityChecker.isFeatureVisible(LD_INDIVIDUAL_30_DAYS_FEATURE)
        }
    }

    /**
     * Refetches only when visibility really flipped; for example, a cached false with the flag now
     * visible triggers a load, while a repeated event with an unchanged value does nothing.
     */
    override fun onFeatureChanged(key: String) {
        getVehicleNumber()?.let { vin ->
            if (cachedFeatureStatus !=
                featureVisibilityChecker.isFeatureVisible(LD_INDIVIDUAL_30_DAYS_FEATURE)
            ) {
                loadIndividualConsumptionFromApi(vin)
            }
        }
    }

    fun onLegalDialogPositiveButtonClicked() {
        // Persisting this flag makes shouldShowLegalDialog return false on later resumes, so the
        // dialog no longer opens by itself.
        widgetRepository.setLegalDisplayed(LEAF_PAGE_ILLEGAL_DIALOG_SHOW_KEY, true)
    }

    fun onImportantViewClicked() {
        // Bypasses the persisted flag, so the dialog opens again even after the user has
        // acknowledged it.
        loadLegalDialogState(forceShowLegalDialog = true)
    }

    fun loadIndividualConsumption() {
        // Both a missing vehicle number and an absent stored record end in getViewState(null),
        // which gives an empty chart, no limit lines and the no-value subtitles.
        viewState.value = getVehicleNumber()?.let { vin ->
            carExtraDataRepository.getLatestIndividualConsumption(vin).first?.let { individualConsumption ->
                getViewState(individualConsumption)
            } ?: getViewState(null)
        } ?: getViewState(null)
    }

    private fun loadLegalDialogState(forceShowLegalDialog: Boolean = false) {
        val showDialog = if (forceShowLegalDialog) {
            true
        } else {
            shouldShowLegalDialog()
        }
        legalDialogViewState.value = LegalDialogViewState(
            showDialog = showDialog,
            text = generateLegalDialogText()
        )
    }

    private fun shouldShowLegalDialog(): Boolean {
        return !widgetRepository.wasLegalDisplayed(LEAF_PAGE_ILLEGAL_DIALOG_SHOW_KEY)
    }

    /**
     * Joins the overall text, the optional 30-day text and the per-vehicle text, separating each
     * part with a blank line, so the 30-day paragraph appears only while that flag is visible.
     */
    private fun generateLegalDialogText(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(viewMapper.getLegalDialogOverallText())
        stringBuilder.append("\n\n")
        if (featureVisibilityChecker.isFeatureVisible(LD_INDIVIDUAL_30_DAYS_FEATURE)) {
            stringBuilder.append(viewMapper.getLegalDialog30DaysText())
            stringBuilder.append("\n\n")
        }
        stringBuilder.append(viewMapper.getLegalDialogPerVehicleText())
        return stringBuilder.toString()
    }

    /**
     * Builds the whole screen state from one record; a null record yields an empty point list and
     * null limit lines, but the titles still appear.
     */
    private fun getViewState(individualConsumption: Consumption?): IndividualConsumptionViewState {
        val consumptionData = individualConsumption?.consumptionData
        val dataPoints = getChartDataPoints(consumptionData)
        // Sorting by consumption is required by getClosestAmountOfUsers, whose last-below and
        // first-above lookups find the neighbouring points only in ascending order.
        val sortedPoints = dataPoints.sortedBy { it.first }
        val limitPoints = getLimitLinePoints(
            sortedPoints,
            individualConsumption?.individual30DaysConsumptionData,
            individualConsumption?.individualLifetimeConsumption,
            individualConsumption?.averageConsumption
        )

        // The limit line triple arrives as lifetime, last month, average, matching first, second
        // and third as used below.
        return IndividualConsumptionViewState(
            chartData = sortedPoints,
            xAxisUnitLabel = getChartXAxisUnitLabel(
                UnitProvider.combustionConsumptionUnit.mapToVehicleConsumptionWithUnits()
            ),
            limitPointLifetimeDataSet = LimitPoint(
                name = LimitPoint.Name.USER_LIFETIME_DATASET,
                addConfig = getLifetime(individualConsumption?.individualLifetimeConsumption),
                limitLine = limitPoints.first,
                color = viewMapper.getLimitPointUserLifetimeColor(),
                labelColor = viewMapper.getLimitPointUserLifetimeLabelColor(),
                drawableIdle = viewMapper.getLimitPointUserLifetimeDrawableIdle(),
                drawableSelected = viewMapper.getLimitPointUserLifetimeDrawableSelected(),
                drawableIdleChart = viewMapper.getLimitPointUserLifetimeDrawableIdleChart(),
                drawableSelectedChart = viewMapper.getLimitPointUserLifetimeDrawableSelectedChart()

            ),

            limitPointLastMonthDataSet = LimitPoint(
                name = LimitPoint.Name.USER_LAST_MONTH_DATASET,
                addConfig = getLastMonth(individualConsumption?.individual30DaysConsumptionData),
                limitLine = limitPoints.second,
                color = viewMapper.getLimitPointUserLastMonthColor(),
                labelColor = viewMapper.getLimitPointUserLastMonthLabelColor(),
                drawableIdle = viewMapper.getLimitPointUserLastMonthDrawableIdle(),
                drawableSelected = viewMapper.getLimitPointUserLastMonthDrawableSelected(),
                drawableIdleChart = viewMapper.getLimitPointUserLastMonthDrawableIdleChart(),
                drawableSelectedChart = viewMapper.getLimitPointUserLastMonthDrawableSelectedChart()

            ),

            limitPointAverageOfAllUsersDataSet = LimitPoint(
                name = LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET,
                addConfig = getAverageOfAllUsers(individualConsumption?.averageConsumption),
                limitLine = limitPoints.third,
                color = viewMapper.getLimitPointAverageColor(),
                labelColor = viewMapper.getLimitPointAverageLabelColor(),
                drawableIdle = viewMapper.getLimitPointAverageDrawableIdle(),
                drawableSelected = viewMapper.getLimitPointAverageDrawableSelected(),
                drawableIdleChart = viewMapper.getLimitPointAverageDrawableIdleChart(),
                drawableSelectedChart = viewMapper.getLimitPointAverageDrawableSelectedChart()
            ),
            wltpInfo = getWltpInfo(),
            noChartDataMessage = viewMapper.getNoChartDataAvailableMessage(),
            additionalHintOutlierValues = getOutlierValuesHint(individualConsumption)
        )
    }

    private fun getChartXAxisUnitLabel(unit: VehicleConsumptionUnit): String {
        return viewMapper.mapToConsumptionUnit(unit)
    }

    /**
     * Returns null while the 30-day flag is hidden, so the view gets no last-month control at all
     * rather than an empty one.
     */
    private fun getLastMonth(lastMonthEntry: Individual30DaysConsumptionData?): AdditionalControlConfig? {
        return if (featureVisibilityChecker.isFeatureVisible(LD_INDIVIDUAL_30_DAYS_FEATURE)) {
            AdditionalControlConfig(
                title = viewMapper.mapToLastMonthTitle(),
                subTitle = lastMonthEntry?.let {
                    viewMapper.formatConsumption(
                        it.value,
                        it.unit
                    )
                } ?: run {
                    viewMapper.mapToNoValueText()
                }
            )
        } else {
            null
        }
    }

    /**
     * Unlike the last-month control, this one is always present; a missing lifetime entry shows
     * the no-value text.
     */
    private fun getLifetime(lifetimeEntry: ConsumptionEntry?) =
        AdditionalControlConfig(
            title = viewMapper.mapToLifetimeTitle(),
            subTitle = lifetimeEntry?.let {
                viewMapper.formatConsumption(it.value, it.unit)
            } ?: run {
                viewMapper.mapToNoValueText()
            }
        )

    /**
     * Always present as well, with the no-value text when the average entry is absent.
     */
    private fun getAverageOfAllUsers(averageOfAllUsersEntry: ConsumptionEntry?) =
        AdditionalControlConfig(
            title = viewMapper.mapToAverageOfAllUsersTitle(),
            subTitle = averageOfAllUsersEntry?.let {
                viewMapper.formatConsumption(it.value, it.unit)
            } ?: run {
                viewMapper.mapToNoValueText()
            }
        )

    /**
     * The only clickable control built here; clicking it sends a navigation command to the WLTP
     * info page through the base class command queue.
     */
    private fun getWltpInfo(): AdditionalControlConfig {
        return AdditionalControlConfig(
            title = viewMapper.mapToWltpTitle(),
            isClickable = true,
            action = AdditionalControlConfig.Action.Next {
                commandQueue.send(Command.Navigation.LeafPage.IndividualConsumptionWltpInfo(true))
            }
        )
    }

    /**
     * Shows the outlier hint when the 30-day or lifetime value lies outside the [min, max] range
     * of the chart consumptions, or when either value is missing. For example, with consumptions
     * 5.0 to 9.0, a 30-day value of 6.0 and a lifetime value of 10.0, the result is true and
     * false, which gives false, so the hint appears.
     */
    private fun getOutlierValuesHint(consumption: Consumption?): AdditionalControlConfig? {
        val claims = consumption?.consumptionData?.value?.map { it.consumption }
        if (claims != null && claims.isNotEmpty() && consumption != null) {
            val min = claims.minOf { it }
            val max = claims.maxOf { it }
            // A null 30-day value leaves isInWltpRange null, and a null lifetime value turns into
            // false through the elvis; both cases show the hint.
            val isInWltpRange = consumption.individual30DaysConsumptionData?.value?.let {
                it in min..max
            }?.and(
                consumption.individualLifetimeConsumption?.value?.let {
                    it in min..max
                } ?: false
            )
            return if ((isInWltpRange == null) || !isInWltpRange) {
                AdditionalControlConfig(
                    title = viewMapper.mapToOutlierConsumptionTitle(),
                    action = AdditionalControlConfig.Action.Info(
                        title = viewMapper.mapToOutlierConsumptionInfoTitle(),
                        message = viewMapper.mapToOutlierConsumptionInfoText()
                    )
                )
            } else {
                null
            }
        }
        // With no chart data or no record there is no range to test against, so no hint is shown.
        return null
    }

    fun onClicked(selectedViewName: LimitPoint.Name) {
        // Only records the choice; the drawable and colors for the selection come from separate
        // getters the view calls.
        selectedView = selectedViewName
    }

    /**
     * Maps each distribution entry to a (consumption, percentage) pair; the list stays empty for
     * null data and is sorted by the caller.
     */
    private fun getChartDataPoints(consumptionData: ConsumptionData?): List<Pair<Double, Double>> {
        val dataPoints = mutableListOf<Pair<Double, Double>>()
        consumptionData?.value?.forEach { consumptionValue: ConsumptionValue ->
            dataPoints.add(Pair(consumptionValue.consumption, consumptionValue.percentage))
        }
        return dataPoints
    }

    /**
     * For each reference value, the y position is the percentage of an exact matching chart point,
     * otherwise the interpolated one; the last-month line is also dropped while the 30-day flag is
     * hidden.
     */
    private fun getLimitLinePoints(
        chartDataPoints: List<Pair<Double, Double>>,
        userLastMonth: Individual30DaysConsumptionData?,
        userLifetime: ConsumptionEntry?,
        averageOfAllUsers: ConsumptionEntry?
    ): Triple<Pair<Double, Double>?, Pair<Double, Double>?, Pair<Double, Double>?> {
        val userLastMonthLimitLine: Pair<Double, Double>?
        val userLifetimeLimitLine: Pair<Double, Double>?
        val averageOfAllUsersLimitLine: Pair<Double, Double>?

        val userLastMonthConsumptionPoint = userLastMonth?.value?.let { userLastMonthConsumption ->
            chartDataPoints.firstOrNull { it.first == userLastMonthConsumption }?.second
                ?: getClosestAmountOfUsers(userLastMonthConsumption, chartDataPoints)
        }

        userLastMonthLimitLine =
            if (featureVisibilityChecker.isFeatureVisible(LD_INDIVIDUAL_30_DAYS_FEATURE) &&
                userLastMonth?.value != null &&
                userLastMonthConsumptionPoint != null
            ) {
                Pair(userLastMonth.value!!, userLastMonthConsumptionPoint)
            } else {
                null
            }

        val userLifetimeConsumptionPoint = userLifetime?.value?.let { userLifetimeConsumption ->
            chartDataPoints.firstOrNull { it.first == userLifetimeConsumption }?.second
                ?: getClosestAmountOfUsers(userLifetimeConsumption, chartDataPoints)
        }

        userLifetimeLimitLine =
            if (userLifetime?.value != null && userLifetimeConsumptionPoint != null) {
                Pair(userLifetime.value!!, userLifetimeConsumptionPoint)
            } else {
                null
            }

        val averageOfAllUsersConsumptionPoint =
            averageOfAllUsers?.value?.let { averageOfAllUsersConsumption ->
                chartDataPoints.firstOrNull { it.first == averageOfAllUsersConsumption }?.second
                    ?: getClosestAmountOfUsers(averageOfAllUsersConsumption, chartDataPoints)
            }

        averageOfAllUsersLimitLine =
            if (averageOfAllUsers?.value != null && averageOfAllUsersConsumptionPoint != null) {
                Pair(averageOfAllUsers.value!!, averageOfAllUsersConsumptionPoint)
            } else {
                null
            }

        // The return order (lifetime, last month, average) differs from the parameter order, and
        // getViewState depends on this order.
        return Triple(userLifetimeLimitLine, userLastMonthLimitLine, averageOfAllUsersLimitLine)
    }

    // Linear interpolation between the nearest data points below and above the given consumption
    private fun getClosestAmountOfUsers(
        userConsumption: Double,
        chartDataPoints: List<Pair<Double, Double>>
    ): Double? {
        // Example with points (5, 10) and (7, 30) and a consumption of 6: the slope is (30 − 10) /
        // (7 − 5) = 10, so the result is 10 × (6 − 5) + 10 = 20. Because the comparisons are
        // strict, the two x values always differ and the division is never by zero.
        return try {
            val lowerConsumptionPoint =
                chartDataPoints.last { it.first < userConsumption }
            val upperConsumptionPoint =
                chartDataPoints.first { it.first > userConsumption }
            val slope =
                (upperConsumptionPoint.second - lowerConsumptionPoint.second) / (upperConsumptionPoint.first - lowerConsumptionPoint.first)
            slope * (userConsumption - lowerConsumptionPoint.first) + lowerConsumptionPoint.second
        } catch (e: NoSuchElementException) {
            null
        }
    }

    /**
     * The when covers every enum constant, so each name maps to its selected drawable and null
     * comes only from the mapper.
     */
    fun getDrawableFromTag(tag: LimitPoint.Name): Drawable? {
        return when (tag) {
            LimitPoint.Name.USER_LIFETIME_DATASET -> viewMapper.getLimitPointUserLifetimeDrawableSelected()
            LimitPoint.Name.USER_LAST_MONTH_DATASET -> viewMapper.getLimitPointUserLastMonthDrawableSelected()
            LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET -> viewMapper.getLimitPointAverageDrawableSelected()
        }
    }

    /**
     * Passes straight through to the mapper so the view gets its selected-state color without
     * touching the mapper itself.
     */
    fun getBackgroundColorForSelected(): Int {
        return viewMapper.getBackgroundColorForSelected()
    }

    fun getBackgroundColorForNotSelected(): Int {
        return viewMapper.getBackgroundColorForNotSelected()
    }

    /**
     * The first key names the persisted legal dialog flag; the second is the feature key used for
     * registration, the visibility checks and the 30-day gating.
     */
    companion object {
        private const val LEAF_PAGE_ILLEGAL_DIALOG_SHOW_KEY = "IndividualConsumptionDialog"
        private const val LD_INDIVIDUAL_30_DAYS_FEATURE = "ris-mycar-individual-consumption-last-thirtydays"
    }
}
