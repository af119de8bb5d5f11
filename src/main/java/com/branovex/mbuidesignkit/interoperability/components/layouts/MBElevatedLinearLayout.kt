package com.branovex.mbuidesignkit.interoperability.components.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setDefaultAlphaOutlineProvider

/**
 * MBElevatedLinearLayout
 *
 * A linear layout with the elevation layout style and the default alpha outline provider.
 *
 * __**Setup**__
 *
 * ```
 * <com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout
 *         android:layout_width="match_parent"
 *         android:layout_height="match_parent"
 *         android:orientation="vertical">
 *
 *             children...
 *
 * </com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout />
 * ```
 *
 * @param context the Context to inflate the LinearLayout
 * @param attrs attributes passed to the LinearLayout
 * @param defStyleAttr parm describing the defStyleAttr passed to the LinearLayout with an explicit default style of [R.style.MBElevationLayoutStyle]
 */
public open class MBElevatedLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, R.style.MBElevationLayoutStyle) {
    /**
     * Init
     */
    init {
        // With defStyleAttr at 0, LinearLayout takes its defaults from MBElevationLayoutStyle.
        // This init runs after that, so setDefaultAlphaOutlineProvider runs after the style has
        // been applied.
        setDefaultAlphaOutlineProvider()
    }
}
