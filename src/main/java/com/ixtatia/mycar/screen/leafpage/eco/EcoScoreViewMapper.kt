package com.ixtatia.mycar.screen.leafpage.eco

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.joinToStringWithLine
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

/**
 * Builds display strings from resources of the given context.
 */
class EcoScoreViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * These lists are resolved once, when the mapper is constructed. A later locale change shows
     * up only in a new instance.
     */
    private val accelerationRecommendationList = listOf(
        context.getString(R.string.mycar_leafpage_ecoscore2_acceleration1_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_acceleration2_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_acceleration3_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_acceleration4_body)
    )

    private val balanceRecommendationList = listOf(
        context.getString(R.string.mycar_leafpage_ecoscore2_balance1_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_balance2_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_balance3_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_balance4_body)
    )

    private val coastingRecommendationList = listOf(
        context.getString(R.string.mycar_leafpage_ecoscore2_coasting1_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_coasting2_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_coasting3_body),
        context.getString(R.string.mycar_leafpage_ecoscore2_coasting4_body)
    )

    fun getLatestTime(timeStamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(timeStamp)
    }

    /**
     * Each list has four entries, so random() never meets an empty list and never throws. Each
     * call may return a different tip.
     */
    fun getRandomAccelerationTip(): String {
        return accelerationRecommendationList.random()
    }

    fun getRandomBalanceTip(): String {
        return balanceRecommendationList.random()
    }

    fun getRandomCoastingTip(): String {
        return coastingRecommendationList.random()
    }

    fun getAccelerationTips(): String {
        return accelerationRecommendationList.joinToStringWithLine()
    }

    fun getBalanceTips(): String {
        return balanceRecommendationList.joinToStringWithLine()
    }

    fun getCoastingTips(): String {
        return coastingRecommendationList.joinToStringWithLine()
    }

    fun getEcoScoreTipTitle() = context.getString(R.string.mycar_leafpage_ecoscore2_infopopup_ecoinfo_tittle)
    fun getAccelerationText() = context.getString(R.string.mycar_leafpage_ecoscore2_acceleration_tittle)
    fun getBalanceText() = context.getString(R.string.mycar_leafpage_ecoscore2_balance_tittle)
    fun getCoastingText() = context.getString(R.string.mycar_leafpage_ecoscore2_Coasting_tittle)
    /**
     * Prefixes the title with an asterisk and a space, e.g. "* " followed by the resolved total
     * title.
     */
    fun getTotalText() = "$asterisk ${context.getString(R.string.mycar_leafpage_ecoscore2_total_title)}"
    fun getFromStartText() = "$asterisk ${context.getString(R.string.mycar_leafpage_eco_score_from_start)}"
    fun getRecommandationText() = context.getString(R.string.mycar_leafpage_ecoscore2_statusline_ecodisplay_title)
    fun getEcoScoreTip(): String = context.getString(R.string.mycar_leafpage_ecoscore2_infopopup_ecoinfo_body)
    fun getEmptyText(): String = context.getString(R.string.empty_string)
    fun getDashText(): String = context.getString(R.string.placeholder_value)
    fun getDistanceUnit(unit: DistanceUnit): String = distanceUnit(context, unit)
    /**
     * Called with no arguments, so an escaped "%%" in the resource comes out as a single "%".
     */
    fun getRatioUnit(): String = String.format(context.getString(R.string.mycar_common_unit_ratio_percent))

    /**
     * Declared after the functions but read only when they are called, after construction. Unlike
     * the list initializers above, its position has no effect.
     */
    private val asterisk = "*"
}
