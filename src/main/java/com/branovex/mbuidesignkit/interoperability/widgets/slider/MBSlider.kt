package com.branovex.mbuidesignkit.interoperability.widgets.slider

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.slider.MBRange as MBRangeWidget
import com.branovex.mbuidesignkit.widgets.slider.StepLabel

/**
 * `MBSlider` is a Jetpack Compose-based range component adhering to the UI Design Kit
 * Requirements and optimized for In-Vehicle Systems.
 * It inherits from the [MBBaseAbstractComposeView] Compose view.
 * - ![MBRangeType](MBRangeTypeSingle.png)
 * ---
 * **Example:**
 *
 * ```xml
 *
 * com.branovex.mbuidesignkit.interoperability.widgets.slider.MBRange
 *  android:id="@+id/mbRange"
 *  android:layout_width="wrap_content"
 *  android:layout_height="wrap_content"
 *  app:partitions="2"
 *  app:highlightProgress="true"
 *  app:rangeType="SINGLE"
 *  app:outlineStyle="true"/>
 *
 * ```
 *
 * Need to call from activity or fragment:
 * ```kotlin
 * val mbRange: MBRange = binding.mbRange
 * mbRange.setOnProgressChangeListener {
 * progress -> println("Progress: $progress")
 * }
 * ```
 *
 * `<MBRange/>`, comes with several predefined styles by default, which can be applied in XML for Android by setting an
 * attribute, similar to how style attributes are applied:
 *
 * In Android XML:
 * - [android:style="mb_range.outline_icons_little.disabled"]
 * - [android:style="mb_range.outline.disabled"]
 * - [android:style="mb_range.outline_patterns.deposit"]
 * - [android:style="mb_range.outline_highlight.charging_program"]
 * - [android:style="mb_range.filled_grey_icons_medium.assistance"]
 * - [android:style="mb_range.filled_grey_icons_large.assistance"]
 * - [android:style="mb_range.filled_grey.disabled"]
 * - [android:style="mb_range.filled_emphasized._100kw"]
 * - [android:style="mb_range.filled_emphasized.0"]
 * - [android:style="mb_range.filled_dark_inverted.0"]
 * - [android:style="mb_range.filled_background.disabled"]
 * - [android:style="mb_range.filled.disabled"]
 * ---
 * **Common attributes:**
 * - `icon` - defines that start icon should be shown. Format is reference. Only outline option.
 * - `partitions` - defines number of partitions. Format is integer.
 * - `highlightProgress` - defines if progress should be highlighted. Format is boolean.
 * - `rangeType` - defines range type. Format is enum.
 * - `isEnabled` - defines if the range is enabled or disabled. Default is true.
 *
 * **Common methods:**
 * - [setOnProgressChangeListener] - sets a listener for the event when the progress changes.
 * - [setOnRangeChangeListener] - sets a listener for the event when the range changes.
 *
 * [StepLabel] - defines the step label for the range:
 * - `number` - shows partition as a number. Accepts a value of integer type;
 * - `small_circle_large_circle` - shows all even partitions as small circle, and all odd partitions as large circle. Accepts a value of integer type;
 * - `small_circle` - shows every partition as small circle. It's not necessary to set partitions value in this case.;
 *
 * [RangeType] - defines the range type. Can be set via XML:
 * - `single` - default range. Accepts a value of integer type (0);
 * - `dual` - range with two thumbs. Accepts a value of integer type (1);
 *
 * **Methods**:
 *
 * - `setOnProgressChangeListener` - sets a callback for the event when a value changes. Accepts a value of float type;
 * - `setPartitions` - sets a number of partitions. Accepts a value of integer type;
 * - `setStepLabel` - sets a labels for partitions. Accepts a value of stepLabel type;
 * - `setHighlightProgress` - sets a highlight progress. Accepts a value of boolean type;
 * - `setRangeType` - sets a range type. Accepts a value of rangeType type;
 * - `isEnabled` - sets a boolean value that indicates whether the range is enabled or not. Accepts a value of boolean type;
 *
 *
 */
@Deprecated(
    message = "This class will not be supported from version 2.3.0. Please use MBRange instead.",
    replaceWith = ReplaceWith("MBRange", "com.branovex.mbuidesignkit.interoperability.widgets.slider"),
)
/**
 * MBRange adds nothing to this class, so all range behaviour lives here.
 */
public open class MBSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBBaseAbstractComposeView(context, attrs, defStyle) {
    /**
     * This is the value for SINGLE mode. Setting it from code redraws the thumb but never calls
     * onProgressChange; only a change coming from the widget does.
     */
    public var progress by mutableFloatStateOf(0f)
    /**
     * The default is a no-op, so the widget callback can call it without a null check.
     */
    public var onProgressChange: (Float) -> Unit = {}

    /**
     * The slider bounds come from range, which is fixed in init. Assigning min or max after
     * construction does not move the bounds.
     */
    public var min by mutableFloatStateOf(0f)
    public var max by mutableFloatStateOf(100f)

    /**
     * Sets the number of partitions.
     * @param [partitions] number of partitions to create.
     */
    public var partitions: Int? by mutableStateOf(null)

    /**
     * Sets the step labels of the range.
     * - [StepLabel.NUMBER].
     * - [StepLabel.SMALL_CIRCLE_LARGE_CIRCLE].
     * - [StepLabel.SMALL_CIRCLE].
     */
    public var stepLabel: StepLabel? by mutableStateOf(null)

    /**
     * Sets the highlight progress.
     * true: new progress cannot be smaller than old progress
     * false: old progress and new progress can share the same highlight
     */
    public var highlightProgress: Boolean by mutableStateOf(true)

    /**
     * These are the two thumbs for DUAL mode. Setting them from code never calls onRangeChange.
     */
    public var progressFrom by mutableFloatStateOf(0f)
    public var progressTo by mutableFloatStateOf(100f)

    public var onRangeChange: (Float, Float) -> Unit = { _, _ ->
    }

    /**
     * Sets the range type.
     * - [RangeType.SINGLE].
     * - [RangeType.DUAL].
     */
    public var rangeType: RangeType by mutableStateOf(RangeType.SINGLE)

    /**
     * This is assigned once in the first init block, before any composition can read it. It is not
     * rebuilt afterwards.
     */
    private lateinit var range: ClosedFloatingPointRange<Float>

    @DrawableRes
    public var imageResId: Int? = null

    init {
        // Keep max before min. obtainStyledAttributes expects ascending attribute IDs. Indices are
        // looked up with indexOf, so reads do not depend on position.
        val attrsArray = intArrayOf(
            android.R.attr.max, android.R.attr.min,
        )
        context.obtainStyledAttributes(attrs, attrsArray).apply {
            try {
                // Absent attributes give 0f..100f. For example, max="10" and min="2" give 2f..10f.
                max = getInteger(attrsArray.indexOf(android.R.attr.max), 100).toFloat()
                min = getInteger(attrsArray.indexOf(android.R.attr.min), 0).toFloat()
                range = min..max
            } finally {
                // recycle runs in finally, so the TypedArray is returned even if a read throws.
                // The same holds for the two blocks below.
                recycle()
            }
        }
        // The icon attribute is read from the shared MBBaseAbstractComposeView styleable, not from
        // MBRange.
        context
            .theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.MBBaseAbstractComposeView,
                0,
                0,
            ).apply {
                try {
                    imageResId = getResourceId(
                        R.styleable.MBBaseAbstractComposeView_icon,
                        0,
                    ).takeIf { it != 0 }
                } finally {
                    recycle()
                }
            }
        context.theme.obtainStyledAttributes(attrs, R.styleable.MBRange, 0, 0).apply {
            try {
                // An absent attribute yields 0, so after init partitions holds 0 rather than its
                // null initializer.
                partitions = getInteger(R.styleable.MBRange_partitions, 0)
                highlightProgress = getBoolean(R.styleable.MBRange_highlightProgress, true)
                // The XML integer is used as an index into RangeType.entries: 0 is SINGLE and 1 is
                // DUAL. Any other value throws during construction.
                rangeType =
                    RangeType.entries[getInteger(R.styleable.MBRange_rangeType, 0)]
            } finally {
                recycle()
            }
        }
    }

    /**
     * Sets a callback for the event when a value changes.
     */
    public fun setOnProgressChangeListener(progressChange: (Float) -> Unit) {
        // This replaces any earlier callback; only one is kept.
        onProgressChange = progressChange
    }

    /**
     * Sets a callback for the event when a dual range changes.
     */
    public fun setOnRangeChangeListener(onRangeChange: (Float, Float) -> Unit) {
        // This replaces any earlier callback; only one is kept.
        this.onRangeChange = onRangeChange
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            // Changing rangeType recomposes into the other branch. Each branch remembers its own
            // callback lambda.
            when (rangeType) {
                RangeType.SINGLE -> {
                    // Only SINGLE passes icon and highlightProgress; DUAL ignores both.
                    MBRangeWidget(
                        modifier = getLayoutParamModifier(Modifier),
                        progress = progress,
                        onProgressChange = remember(this) {
                            { it ->
                                progress = it
                                // progress is stored before the callback, so a listener reading
                                // progress sees the new value. onProgressChange is read at call
                                // time, so a listener set after the first composition is still
                                // used.
                                onProgressChange(it)
                            }
                        },
                        range = range,
                        enabled = isEnabled,
                        icon = imageResId?.let { MBIconDefaults.iconResource(it) },
                        stepCount = partitions,
                        label = stepLabel,
                        showValue = highlightProgress,
                    )
                }

                RangeType.DUAL -> {
                    MBRangeWidget(
                        modifier = getLayoutParamModifier(Modifier),
                        progressRange = progressFrom..progressTo,
                        onRangeChange = remember(this) {
                            {
                                // Both ends are stored before the callback, which receives the
                                // stored values. For example, dragging to 20..60 gives
                                // progressFrom 20f, progressTo 60f and onRangeChange(20f, 60f).
                                progressFrom = it.start
                                progressTo = it.endInclusive
                                onRangeChange(progressFrom, progressTo)
                            }
                        },
                        range = range,
                        enabled = isEnabled,
                        stepCount = partitions,
                        label = stepLabel,
                    )
                }
            }
        }
    }
}
