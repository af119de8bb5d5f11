package com.branovex.mbuidesignkit.interoperability.widgets.slider

import android.content.Context
import android.util.AttributeSet

/**
 * `MBRange` is a Jetpack Compose-based range component adhering to the UI Design Kit
 * Requirements and optimized for In-Vehicle Systems.
 * It inherits from the [MBSlider] Compose view.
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
public open class MBRange @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MBSlider(context, attrs, defStyle)
