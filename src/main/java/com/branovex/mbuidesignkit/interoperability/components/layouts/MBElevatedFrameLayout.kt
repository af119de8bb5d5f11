package com.branovex.mbuidesignkit.interoperability.components.layouts

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setDefaultAlphaOutlineProvider

/**
 * MBElevatedFrameLayout
 *
 * A frame layout with the elevation layout style and the default alpha outline provider.
 *
 * __**Setup**__
 *
 * ```
 * <com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout
 *         android:layout_width="match_parent"
 *         android:layout_height="match_parent"
 *         android:orientation="vertical">
 *
 *             children...
 *
 * </com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout />
 * ```
 *
 * @param context the Context to inflate the FrameLayout
 * @param attrs attributes passed to the FrameLayout
 * @param defStyleAttr parm describing the defStyleAttr passed to the FrameLayout with an explicit default style of [R.style.MBElevationLayoutStyle]
 */
public open class MBElevatedFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, R.style.MBElevationLayoutStyle) {
    /**
     * Init
     */
    init {
        // The @JvmOverloads default leaves defStyleAttr at 0, so MBElevationLayoutStyle is the
        // default style when inflating from XML. This call runs only after FrameLayout has
        // finished reading those attributes.
        setDefaultAlphaOutlineProvider()
    }
}
