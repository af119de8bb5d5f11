/*
 * Wraps the Compose MBAvatar in a classic Android View. Its attributes come from XML in init or
 * from setters in code. The initials, size and image fields are Compose state, so setting any of
 * them from code recomposes Content. Content passes these fields, the badge fields inherited from
 * MBAbstractBadgeView and an icon built by getAvatarIcon to the composable. Clicks are forwarded
 * to two optional callbacks.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.avatar

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.interoperability.widgets.MBAbstractBadgeView
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.utils.MBIcon
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.avatar.AvatarSize
import com.branovex.mbuidesignkit.widgets.avatar.MBAvatar

class MBAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MBAbstractBadgeView(context, attrs, defStyle) {

    /**
     * Observable state: each assignment triggers recomposition of Content, so no manual invalidate
     * is needed.
     */
    var userInitials: String? by mutableStateOf(null)
    var avatarSize: AvatarSize by mutableStateOf(AvatarSize.L)
    var imageResId: Int? by mutableStateOf(null)
    /**
     * Plain field set only in init from XML; -1 means no tint was given.
     */
    private var iconTintResId: Int? = null

    /**
     * Defaults to a no-op so the click lambda can call it unconditionally.
     */
    internal var onSelectionChanged: (Boolean) -> Unit = {}
    private var selectionChangedListener: SelectionChangedListener? = null

    init {
        // The two styleables are read one after another; the base-class icon attributes come
        // first.
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.MBBaseAbstractComposeView,
                0, 0
            ).apply {
                // try/finally guarantees the TypedArray is recycled even if a read throws.
                try {
                    // A missing attribute yields 0, which getAvatarIcon treats as "no image".
                    imageResId = getResourceId(R.styleable.MBBaseAbstractComposeView_icon, 0)
                    iconTintResId =
                        getResourceId(R.styleable.MBBaseAbstractComposeView_iconTint, -1)
                } finally {
                    recycle()
                }
            }
        context.theme
            .obtainStyledAttributes(
                attrs,
                R.styleable.MBAvatar,
                0, 0
            ).apply {
                try {
                    // The XML integer is an index into the enum's declaration order, e.g. 0
                    // selects the first AvatarSize entry.
                    avatarSize = AvatarSize.entries[getInteger(
                        R.styleable.MBAvatar_avatarSize,
                        0
                    )]
                    // The kit has no badge attribute: the badge comes from showBadge (code or the
                    // app:showBadge binding adapter), not from the size.
                    showBadge = false
                } finally {
                    recycle()
                }
            }
    }

    @Composable
    private fun getAvatarIcon(): MBIcon? {
        // Only a non-null, non-zero resource id produces an icon; with null or 0 this returns
        // null, e.g. imageResId = 0 gives no icon.
        return (imageResId)?.takeIf { it != 0 }
            ?.let { resId ->
                val contentDesc = this@MBAvatar.contentDesc
                // colorResource is resolved only when a tint id other than the -1 default was set.
                val tint = iconTintResId?.takeIf { it != -1 }?.let { colorResource(it) }
                MBIconDefaults.iconResource(
                    resId,
                    contentDescription = contentDesc,
                    tint = tint
                )
            }
    }

    @Composable
    override fun Content() {
        MBUiDesignTheme {
            val modifier = getLayoutParamModifier(
                modifier = Modifier,
            )
            // remember is keyed on this view, so one click lambda is kept per instance across
            // recompositions.
            MBAvatar(
                modifier,
                getAvatarIcon(),
                userInitials,
                avatarSize,
                showBadge,
                badgeCount,
                statusType,
                isEnabled,
                onClick = remember(this@MBAvatar) {
                    {
                        // The internal lambda runs before the listener. Both are read at click
                        // time, so setters called after composition still take effect.
                        onSelectionChanged(it)
                        selectionChangedListener?.onSelectionChanged(it)
                    }
                }
            )
        }
    }

    fun setOnSelectionChanged(listener: (Boolean) -> Unit) {
        onSelectionChanged = listener
    }

    internal fun setOnSelectionChangedListener(listener: SelectionChangedListener) {
        selectionChangedListener = listener
    }

    interface SelectionChangedListener {

        /**
         * Called when select state of MBAvatar gets changed.
         *
         * @param isSelected flag indicating whether the MBAvatar is currently selected.
         */
        fun onSelectionChanged(isSelected: Boolean)
    }
}
