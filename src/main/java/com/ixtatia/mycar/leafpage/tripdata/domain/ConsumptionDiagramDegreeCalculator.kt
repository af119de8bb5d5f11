/*
 * Maps a ConsumptionData onto a dial angle from -minMaxAngle to +minMaxAngle, with the group
 * average at 0. calculateDegree takes the side from isAboveAverage and that side's far end from
 * getMaxValue. It then scales your distance from that end against the average's distance from it.
 */
package com.ixtatia.mycar.leafpage.tripdata.domain

import kotlin.math.max
import kotlin.math.min

class ConsumptionDiagramDegreeCalculator {

    /**
     * converts the consumption into degree value.
     *
     * @param minMaxAngle the maximum angle of the indicator arrow dial diagram
     * @param graphData current consumption diagram graph display data
     * @return the angle based on the diagram consumption data
     */
    fun calculateDegree(minMaxAngle: Float, graphData: ConsumptionData): Float {
        // When max is below min the range is read as reversed, so lower values count as above
        // average.
        val decreasingValueRange = graphData.maxConsumption < graphData.minConsumption
        val aboveAverage = isAboveAverage(decreasingValueRange, graphData)
        val max = getMaxValue(decreasingValueRange, aboveAverage, graphData)
        val maxAngleNormalized = max - graphData.averageConsumption
        val usedAngleNormalized = max - graphData.yourAverageConsumption
        // Example: min 0, max 10, average 5, yours 7.5, angle 90. The end is 10, the spans are 5
        // and 2.5, so usedAngle is 45 and the result is 90 - 45 = 45. Yours 2.5 uses end 0 and
        // gives -45.
        val usedAngle = (usedAngleNormalized / maxAngleNormalized) * minMaxAngle
        return if (aboveAverage) {
            return kotlin.math.min(minMaxAngle - usedAngle, minMaxAngle)
        } else {
            max(usedAngle - minMaxAngle, -minMaxAngle)
        }
    }

    private fun isAboveAverage(decreasingValueRange: Boolean, graphData: ConsumptionData): Boolean {
        return if (decreasingValueRange) {
            graphData.averageConsumption >= graphData.yourAverageConsumption
        } else {
            graphData.averageConsumption <= graphData.yourAverageConsumption
        }
    }

    /**
     * The end is widened to your value when that value lies past the scale, so such values pin the
     * arrow at the limit.
     */
    private fun getMaxValue(decreasingValueRange: Boolean, aboveAverage: Boolean, graphData: ConsumptionData): Float {
        return if (decreasingValueRange) {
            if (aboveAverage) {
                min(graphData.maxConsumption, graphData.yourAverageConsumption)
            } else max(graphData.minConsumption, graphData.yourAverageConsumption)
        } else {
            if (aboveAverage) {
                max(graphData.maxConsumption, graphData.yourAverageConsumption)
            } else min(graphData.minConsumption, graphData.yourAverageConsumption)
        }
    }

}
