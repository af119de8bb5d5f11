/*
 * Turns string resources into display texts for the eco score screen and formats update
 * timestamps. The acceleration, balance and coasting recommendation lists are read from resources
 * once, when the mapper is built. They back two kinds of getters: one picks a single random tip on
 * every read, the other joins all four tips. The remaining getters read their resource on each
 * access, and the total and from-start labels get an asterisk prefix.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import android.content.Context
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.joinToStringWithLine
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit
import com.ixtatia.ris.enterprise.shared.utils.time.LastUpdateTimeFormatter

class EcoScoreViewMapper(
    private val context: Context,
    private val lastUpdateTimeFormatter: LastUpdateTimeFormatter
) {

    /**
     * Each list holds exactly four strings, resolved when the mapper is constructed, so a later
     * locale change is not reflected until a new mapper is made.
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

    /**
     * Delegates to the formatter, passing a null timestamp on unchanged, so how null renders is
     * decided by LastUpdateTimeFormatter.
     */
    fun getLatestTime(timeStamp: Long?): String {
        return lastUpdateTimeFormatter.formatToDateAndTime(timeStamp)
    }

    /**
     * This is a getter, not a stored value, so two reads can return different tips; read it once
     * when the same tip must be shown in several places.
     */
    val randomAccelerationTip: String get() {
        return accelerationRecommendationList.random()
    }

    val randomBalanceTip: String get() {
        return balanceRecommendationList.random()
    }

    val randomCoastingTip: String get() {
        return coastingRecommendationList.random()
    }

    /**
     * Joins all four tips in list order with joinToStringWithLine.
     */
    val accelerationTips: String get() {
        return accelerationRecommendationList.joinToStringWithLine()
    }

    val balanceTips: String get() {
        return balanceRecommendationList.joinToStringWithLine()
    }

    val coastingTips: String get() {
        return coastingRecommendationList.joinToStringWithLine()
    }

    val ecoScoreTipTitle get() = context.getString(R.string.mycar_leafpage_ecoscore2_infopopup_ecoinfo_tittle)
    val accelerationText get() = context.getString(R.string.mycar_leafpage_ecoscore2_acceleration_tittle)
    val balanceText get() = context.getString(R.string.mycar_leafpage_ecoscore2_balance_tittle)
    val coastingText get() = context.getString(R.string.mycar_leafpage_ecoscore2_Coasting_tittle)
    /**
     * The asterisk field is declared further down but is initialized during construction, before
     * any getter like this one can run, so the prefix is always set.
     */
    val totalText get() = "$asterisk ${context.getString(R.string.mycar_leafpage_ecoscore2_total_title)}"
    val fromStartText get() = "$asterisk ${context.getString(R.string.mycar_leafpage_eco_score_from_start)}"
    val recommandationText get() = context.getString(R.string.mycar_leafpage_ecoscore2_statusline_ecodisplay_title)
    val ecoScoreTip: String get() = context.getString(R.string.mycar_leafpage_ecoscore2_infopopup_ecoinfo_body)
    val emptyText: String get() = context.getString(R.string.empty_string)
    val dashText: String get() = context.getString(R.string.placeholder_value)
    /**
     * Unit naming is left to the shared distanceUnit helper, called with this context.
     */
    fun getDistanceUnit(unit: DistanceUnit): String = distanceUnit(context, unit)
    /**
     * Formatting with no arguments still processes format escapes in the resource text, for
     * example a doubled percent sign becomes a single one.
     */
    val ratioUnit: String get() = String.format(context.getString(R.string.mycar_common_unit_ratio_percent))

    private val asterisk = "*"
}
