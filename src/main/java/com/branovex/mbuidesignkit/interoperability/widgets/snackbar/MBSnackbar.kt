/*
 * Builds a custom transient bar on Material's BaseTransientBottomBar, inflating its own content
 * view and forwarding fluent setters to it. A make overload taking any View climbs the hierarchy
 * to pick a host: the nearest CoordinatorLayout, else the window's content frame, else the
 * outermost FrameLayout seen. Any toolbar height met on the way becomes an extra top margin.
 * Setters return the same instance so they can be chained before show, which calls the content
 * view's onShow before the base class shows the bar. Duration defaults to three seconds unless
 * setWaitForConfirmation switches it to indefinite.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.snackbar

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toolbar
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.branovex.mbuidesignkit.R

/**
 * The content view is passed both as the bar's child view and as the content view callback, so it
 * must be a View that also implements that callback interface.
 */
@Suppress("DEPRECATION")
class MBSnackbar private constructor(
    private val parent: ViewGroup,
    private val content: MBSnackbarViewV2
) : BaseTransientBottomBar<MBSnackbar>(parent, content as View, content) {

    /**
     * Clears the base wrapper's background and padding so only the inflated content's own styling
     * shows, then applies the three-second default.
     */
    init {
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
        setUseDefaultDuration()
    }

    fun setUseDefaultDuration(): MBSnackbar {
        setDuration(LENGTH_DEFAULT)
        return this
    }

    /**
     * Lets the content view run its own show-time setup before the base class starts showing the
     * bar.
     */
    override fun show() {
        content.onShow()
        super.show()
    }

    fun setIcon(@DrawableRes resId: Int): MBSnackbar {
        content.setIcon(resId)
        return this
    }

    fun setIcon(bitmap: Bitmap): MBSnackbar {
        content.setIcon(bitmap)
        return this
    }

    fun setIcon(drawable: Drawable): MBSnackbar {
        content.setIcon(drawable)
        return this
    }

    fun setText(@StringRes textRes: Int): MBSnackbar {
        content.setText(textRes)
        return this
    }

    fun setText(text: CharSequence): MBSnackbar {
        content.setText(text)
        return this
    }

    fun setLayoutType(layoutType: MBSnackbarLayoutType): MBSnackbar {
        content.setLayoutType(layoutType)
        return this
    }

    fun setAction(
        @StringRes textRes: Int,
        click: (View) -> Unit
    ): MBSnackbar = setAction(content.resources.getString(textRes), click)

    fun setAction(
        text: CharSequence,
        click: (View) -> Unit
    ): MBSnackbar {
        // The wrapper dismisses the bar before running the caller's handler, so every action tap
        // closes it whatever the handler does.
        content.setAction(text) {
            dismiss()
            click.invoke(it)
        }

        return this
    }

    fun setAnimationEnabled(enabled: Boolean): MBSnackbar {
        content.setAnimationEnabled(enabled)
        return this
    }

    fun setAdditionalTopMargin(topMargin: Int): MBSnackbar {
        content.setAdditionalTopMargin(topMargin)
        return this
    }

    fun setAdditionalBottomMargin(bottomMargin: Int): MBSnackbar {
        content.setAdditionalBottomMargin(bottomMargin)
        return this
    }

    /**
     * True gives LENGTH_INDEFINITE, which keeps the bar until it is dismissed, for example by an
     * action tap. False restores the 3,000 ms default, not the previous duration.
     */
    fun setWaitForConfirmation(wait: Boolean): MBSnackbar {
        if (wait) {
            setDuration(LENGTH_INDEFINITE)
        } else {
            setUseDefaultDuration()
        }

        return this
    }

    fun setPosition(position: MBSnackbarPosition): MBSnackbar {
        content.setPosition(position)

        val isTopPosition = position == MBSnackbarPosition.Top

        val gravity = if (isTopPosition) {
            Gravity.TOP
        } else {
            Gravity.BOTTOM
        }

        // The branch follows the runtime type of the bar view's layout params. Any other type, or
        // null, leaves placement unchanged, and only the content's position is set.
        when (val params = view.layoutParams) {
            is FrameLayout.LayoutParams -> {
                params.gravity = gravity
            }
            is CoordinatorLayout.LayoutParams -> {
                params.gravity = gravity
            }
            is LinearLayout.LayoutParams -> {
                params.gravity = gravity
            }
            is ConstraintLayout.LayoutParams -> {
                // ConstraintLayout has no gravity, so the bar is anchored to the parent's top or
                // bottom edge instead.
                if (isTopPosition) {
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            is RelativeLayout.LayoutParams -> {
                val alignRule = if (isTopPosition) {
                    RelativeLayout.ALIGN_PARENT_TOP
                } else {
                    RelativeLayout.ALIGN_PARENT_BOTTOM
                }

                params.addRule(alignRule, RelativeLayout.TRUE)
            }
        }

        // Top bars switch to fade because the default slide mode animates in from the bottom edge.
        if (isTopPosition) {
            setAnimationMode(ANIMATION_MODE_FADE)
        }

        return this
    }

    companion object {

        /**
         * Example: the climb passes a LinearLayout whose child Toolbar is 168 px tall, and the bar
         * gets an extra 168 px top margin. A margin of zero is skipped.
         */
        fun make(view: View) = findSuitableParent(view)
            .let {
                make(it.parent)
                    .apply {
                        if (it.topMargin != 0) {
                            setAdditionalTopMargin(it.topMargin)
                        }
                    }
            }

        /**
         * Inflates with attachToRoot false, so the parent only supplies layout params during
         * inflation. The cast throws ClassCastException if the layout's root is not
         * MBSnackbarViewV2.
         */
        fun make(parent: ViewGroup): MBSnackbar {
            val content: MBSnackbarViewV2 = LayoutInflater.from(parent.context)
                .inflate(R.layout.mb_snackbar_layout_v2, parent, false)
                .let { it as MBSnackbarViewV2 }

            return MBSnackbar(parent, content)
        }

        fun make(
            view: View,
            text: CharSequence
        ) = make(view).setText(text)

        fun make(
            view: View,
            @StringRes textRes: Int
        ) = make(view).setText(textRes)

        fun make(
            parent: ViewGroup,
            text: CharSequence
        ) = make(parent).setText(text)

        fun make(
            parent: ViewGroup,
            @StringRes textRes: Int
        ) = make(parent).setText(textRes)

        /**
         * These overloads set the text and then an explicit duration, replacing the default
         * applied in init. The duration is either one of the companion's LENGTH_ codes or a
         * positive millisecond count.
         */
        fun make(
            view: View,
            text: CharSequence,
            duration: Int
        ): MBSnackbar = make(view).setText(text).setDuration(duration)

        fun make(
            view: View,
            @StringRes textRes: Int,
            duration: Int
        ): MBSnackbar = make(view).setText(textRes).setDuration(duration)

        fun make(
            parent: ViewGroup,
            text: CharSequence,
            duration: Int
        ): MBSnackbar = make(parent).setText(text).setDuration(duration)

        fun make(
            parent: ViewGroup,
            @StringRes textRes: Int,
            duration: Int
        ): MBSnackbar = make(parent).setText(textRes).setDuration(duration)

        /**
         * Walks ancestors starting from the given view. A CoordinatorLayout or the window's
         * content frame is returned at once. Other FrameLayouts are only remembered, so the last
         * one seen, the outermost, becomes the fallback.
         */
        private fun findSuitableParent(viewArg: View): ParentParams {
            var view: View = viewArg

            var root: ViewGroup? = null

            var additionalMargin = 0

            do {
                if (view is ViewGroup) {
                    when (view) {
                        is CoordinatorLayout ->
                            // We've found a CoordinatorLayout, use it
                            return ParentParams(
                                view,
                                additionalMargin
                            )
                        is FrameLayout -> {
                            if (view.id == android.R.id.content) {
                                // If we've hit the decor content view, then we didn't find a CoL in the
                                // hierarchy, so use it.
                                return ParentParams(
                                    view,
                                    additionalMargin
                                )
                            } else {
                                // It's not the content view but we'll use it as our fallback
                                root = view
                            }
                        }
                    }

                    // Runs after the parent checks, so a ViewGroup that is returned contributes no
                    // toolbar height of its own children.
                    additionalMargin = getAdditionalMargin(
                        additionalMargin,
                        view
                    )
                }

                // Else, we will loop and crawl up the view hierarchy and try to find a parent
                view = getNextParentView(view) ?: break
            } while (true)

            // Reaching the top without finding a CoordinatorLayout or any FrameLayout makes
            // require throw IllegalArgumentException.
            val exception: Boolean = root == null

            require(!exception) { "No suitable parent found from the given view. Please provide a valid view." }

            return ParentParams(root!!, additionalMargin)
        }

        /**
         * Returns null once the parent is not a View, such as at the root of the window, which
         * ends the climb in findSuitableParent.
         */
        private fun getNextParentView(view: View?) = (view?.parent as? View)

        private fun getAdditionalMargin(
            additionalMargin: Int,
            view: View
        ): Int {
            var output = additionalMargin

            // The first non-zero toolbar height wins, and later ancestors are not searched once
            // one is found. The cast holds because the only caller passes ViewGroups.
            if (output == 0) {
                output = findToolbar(view as ViewGroup)
            }

            return output
        }

        /**
         * Checks direct children only and takes the first toolbar-like one. Its height is 0 before
         * layout, which counts as not found.
         */
        private fun findToolbar(viewGroup: ViewGroup) = viewGroup.children
            .firstOrNull {
                it is Toolbar
                        || it is androidx.appcompat.widget.Toolbar
                        || it is AppBarLayout
                        || it is CollapsingToolbarLayout
            }
            ?.height
            ?: 0

        /**
         * The zero and negative values match Material's LENGTH_INDEFINITE, LENGTH_SHORT and
         * LENGTH_LONG codes. A positive value such as 3,000 is read by the base class as
         * milliseconds.
         */
        const val LENGTH_DEFAULT = 3_000
        const val LENGTH_INDEFINITE = -2
        const val LENGTH_LONG = 0
        const val LENGTH_SHORT = -1
    }

    /**
     * Result of the parent search: the host ViewGroup and the toolbar height to add above the bar,
     * or 0 when no toolbar was found.
     */
    private data class ParentParams(
        val parent: ViewGroup,
        val topMargin: Int = 0
    )
}
