/*
 * Exposes the Compose skeleton placeholder as an Android View whose shape can be set from XML or
 * from code. The constructor reads the skeletonShape attribute into skeletonType, and Content
 * passes that value to the themed composable.
 */
package com.branovex.mbuidesignkit.interoperability.components.skeleton

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.components.skeleton.MBSkeleton
import com.branovex.mbuidesignkit.components.skeleton.SkeletonType
import com.branovex.mbuidesignkit.interoperability.widgets.MBBaseAbstractComposeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme

class MBSkeleton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : MBBaseAbstractComposeView(context, attrs, defStyle) {

    /**
     * Backed by Compose state, so assigning a new type from code recomposes the view.
     */
    var skeletonType by mutableStateOf(SkeletonType.CONTENT)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MBSkeleton,
            0,
            0
        )
        try {
            // The attribute's integer is used as an index into SkeletonType entries. With no
            // attribute set, it falls back to CONTENT's ordinal and yields CONTENT, and a value
            // outside the entries range throws.
            skeletonType = SkeletonType.entries[
                    typedArray.getInteger(
                        R.styleable.MBSkeleton_skeletonShape,
                        SkeletonType.CONTENT.ordinal
                    )
            ]
        } finally {
            // Sits in finally so the TypedArray is recycled even when the lookup throws.
            typedArray.recycle()
        }

    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            MBSkeleton(
                modifier = getLayoutParamModifier(Modifier),
                skeletonType = skeletonType
            )
        }
    }
}
