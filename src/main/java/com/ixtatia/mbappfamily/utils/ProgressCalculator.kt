package com.ixtatia.mbappfamily.utils

/**
 * An utility class helping to calculate SeekBar/Stepper value and progress transitions between min to max range.
 * Applicable for positive upwards-offset ranges (i.e. from: 1 to 10)
 */
@Suppress("MemberVisibilityCanBePrivate")
open class ProgressCalculator  (
        val minValue: Int,
        val maxValue: Int){

    private var currentProgress: Float = 0f

    val maxProgress = maxValue - minValue.toFloat()

    private val middleProgress : Float = maxProgress / 2

    /**
     * Returns current value as [Int] value.
     */
    private val currentValue get() = (minValue + currentProgress).toInt()

    /**
     * [value] can be null, proper null-safe handling is needed in that case!
     *
     * @param value value input used to calculate progress.
     *
     * @return percent progress (between 0f and 100f) in respect to [minValue] and [maxValue].
     */
    fun updateCurrentValue(value: Int?) : Float {
        // A null value falls back to mid-range. In 1..10 that is progress 4.5f, reported as 50%.
        var valueNonNullable = middleProgress
        if (value != null) {
            // Clamps into the range, then shifts it to start at 0. In 1..10, value 12 gives 9f
            // (100%) and value 4 gives 3f (33.3%).
            valueNonNullable = value.toFloat().coerceIn(minValue.toFloat(), maxValue.toFloat()) - minValue
        }
        // always update progress, null is treated as the middle of the range
        currentProgress = valueNonNullable
        return valueNonNullable/maxProgress*100
    }

    /**
     * @param progress updates the progress value (between 0f and 100f) that will be converted into a value bounded by
     * [minValue] and [maxValue).
     * It will be used for all internal conversions.
     * @return value calculated from progress bounded by [minValue] and [maxValue).
     */
    fun updateProgress(progress: Float): Int {
        // Percent is scaled to the range width and clamped. In 1..10, 50f gives 4.5f, which
        // truncates to value 5.
        currentProgress = ((progress / 100) * maxProgress).coerceIn(0f, maxProgress)
        return currentValue
    }

    /**
     * Adds single step of progress increase.
     */
    fun addStep(): ProgressedValue {
        // A step is one value unit, not one percent. Once progress reaches maxProgress it is left
        // unchanged.
        if (currentProgress < maxProgress){
            currentProgress = (currentProgress + 1).coerceAtMost(maxProgress)
        }
        val currentPercent = currentProgress / maxProgress * 100
        return ProgressedValue(currentPercent, currentValue)
    }

    /**
     * Removes single step of progress decrease.
     */
    fun removeStep(): ProgressedValue {
        // Progress never goes below 0, so at minValue the same value is returned.
        if (currentProgress > 0){
            currentProgress = (currentProgress - 1).coerceAtLeast(0f)
        }
        val currentPercent = currentProgress / maxProgress * 100
        return ProgressedValue(currentPercent, currentValue)
    }

    /**
     * @param progressPercent value already progressed between 0f and 100f where 100f is a max value
     * of progress (for [minValue] and [maxValue] range)
     * @param value int value, progressed in range of [minValue] and [maxValue]
     */
    data class ProgressedValue(val progressPercent: Float, val value: Int)
}
