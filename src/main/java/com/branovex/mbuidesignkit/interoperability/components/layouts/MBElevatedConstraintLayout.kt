package com.branovex.mbuidesignkit.interoperability.components.layouts

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setDefaultAlphaOutlineProvider

/**
 * MBElevatedConstraintLayout
 *
 * A constraint layout with the elevation layout style and the default alpha outline provider.
 *
 * __**Setup**__
 *
 * ```
 * <com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout
 *         android:layout_width="match_parent"
 *         android:layout_height="match_parent"
 *         android:orientation="vertical">
 *
 *             children...
 *
 * </com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout />
 * ```
 *
 * @param context the Context to inflate the ConstraintLayout
 * @param attrs attributes passed to the ConstraintLayout
 * @param defStyleAttr parm describing the defStyleAttr passed to the ConstraintLayout with an explicit default style of [R.style.MBElevationLayoutStyle]
 */
public open class MBElevatedConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr, R.style.MBElevationLayoutStyle
) {
    /**
     * Init
     */
    init {
        // With the 1- or 2-argument constructor, defStyleAttr is 0, so
        // R.style.MBElevationLayoutStyle supplies the defaults. This init runs after the super
        // constructor, so the outline provider is set after the styled attributes are applied.
        setDefaultAlphaOutlineProvider()
    }
}
