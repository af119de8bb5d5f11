/*
 * Builds a transient bar on Material's BaseTransientBottomBar that shows an inflated
 * MBSnackbarView, with chainable setters that forward to that content view and return the same
 * bar. Factories either take the parent directly or walk up from any view to a CoordinatorLayout,
 * the activity content FrameLayout or the outermost other FrameLayout, and turn the height of a
 * toolbar met on the way into a top margin. setPosition rewrites the layout params for the
 * parent's layout type, and show() lets the content prepare before the base class runs its show
 * animation.
 */
package com.ixtatia.mbuikit.widgets.snackbar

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
import com.ixtatia.mbuikit.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * The content view is passed to the base class both as the content and as its content view
 * callback, so it receives the base class's animation callbacks.
 */
public class MBSnackbar private constructor(
    private val parent: ViewGroup,
    private val content: MBSnackbarView
) : BaseTransientBottomBar<MBSnackbar>(parent, content, content) {

    init {
        // The base wrapper gets a transparent background and no padding, so only the content
        // view's own styling shows.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
        // Every bar starts with the 3000 ms default until a duration is set.
        setUseDefaultDuration()
    }

    /**
     * BaseTransientBottomBar treats a positive duration as milliseconds, so LENGTH_DEFAULT means
     * 3000 ms.
     */
    public fun setUseDefaultDuration(): MBSnackbar = setDuration(LENGTH_DEFAULT)

    public fun setIcon(@DrawableRes resId: Int): MBSnackbar {
        content.setIcon(resId)
        return this
    }

    public fun setIcon(bitmap: Bitmap?): MBSnackbar {
        content.setIcon(bitmap)
        return this
    }

    public fun setIcon(drawable: Drawable?): MBSnackbar {
        content.setIcon(drawable)
        return this
    }

    public fun setText(@StringRes textRes: Int): MBSnackbar {
        content.setText(textRes)
        return this
    }

    public fun setText(text: CharSequence?): MBSnackbar {
        content.setText(text)
        return this
    }

    public fun setLayoutType(layoutType: MBSnackbarLayoutType): MBSnackbar {
        content.setLayoutType(layoutType)
        return this
    }

    public fun setAction(@StringRes textRes: Int, click: (View) -> Unit): MBSnackbar {
        // Resolves the text through the content view's resources, then takes the same path as the
        // CharSequence overload.
        return setAction(content.resources.getString(textRes), click)
    }

    public fun setAction(text: CharSequence?, click: (View) -> Unit): MBSnackbar {
        // Wraps the caller's handler so the bar is dismissed first and the handler then gets the
        // clicked view.
        content.setAction(text) {
            dismiss()
            click.invoke(it)
        }
        return this
    }

    public fun setAnimationEnabled(enabled: Boolean): MBSnackbar {
        content.setAnimationEnabled(enabled)
        return this
    }

    /**
     * make(view) also calls this with the toolbar height it finds.
     */
    public fun setAdditionalTopMargin(topMargin: Int): MBSnackbar {
        content.setAdditionalTopMargin(topMargin)
        return this
    }

    public fun setAdditionalBottomMargin(bottomMargin: Int): MBSnackbar {
        content.setAdditionalBottomMargin(bottomMargin)
        return this
    }


    /**
     * True keeps the bar up until it is dismissed, for example by its action. False restores 3000
     * ms and replaces any duration given to make.
     */
    public fun setWaitForConfirmation(wait: Boolean): MBSnackbar {
        if (wait) {
            setDuration(LENGTH_INDEFINITE)
        } else {
            setUseDefaultDuration()
        }
        return this
    }

    /**
     * Reads the bar view's current layout params, whose type follows the parent the bar was built
     * on. Any other params type matches no branch, so only the content and animation mode change.
     */
    public fun setPosition(position: MBSnackbarPosition): MBSnackbar {
        content.setPosition(position)
        val isTopPosition = position == MBSnackbarPosition.Top
        val gravity = if (isTopPosition) Gravity.TOP else Gravity.BOTTOM

        when (val params = view.layoutParams) {
            is FrameLayout.LayoutParams -> params.gravity = gravity

            is CoordinatorLayout.LayoutParams -> params.gravity = gravity

            is LinearLayout.LayoutParams -> params.gravity = gravity

            is ConstraintLayout.LayoutParams -> {
                if (isTopPosition) {
                    // Only the edge that matches the position is constrained to the parent.
                    params.topToTop =
                        ConstraintLayout.LayoutParams.PARENT_ID
                } else {
                    params.bottomToBottom =
                        ConstraintLayout.LayoutParams.PARENT_ID
                }
            }

            is RelativeLayout.LayoutParams -> {
                if (isTopPosition) {
                    // Aligns the bar to the parent's top edge through a RelativeLayout rule.
                    params.addRule(
                        RelativeLayout.ALIGN_PARENT_TOP,
                        View.NO_ID
                    )
                } else {
                    params.addRule(
                        RelativeLayout.ALIGN_PARENT_BOTTOM,
                        View.NO_ID
                    )
                }

            }
        }

        // Top bars switch to slide animation. Bottom bars keep the animation mode they already
        // had.
        if (isTopPosition) {
            setAnimationMode(ANIMATION_MODE_SLIDE)
        }

        return this
    }

    override fun show() {
        // The content view prepares itself before the base class starts showing and animating the
        // bar.
        content.onShow()
        super.show()
    }

    public companion object {

        public fun make(parent: ViewGroup): MBSnackbar {
            // Inflating with attachToRoot false gives the content layout params from the parent's
            // type without adding it. The cast throws if the layout root is not an MBSnackbarView.
            val content = LayoutInflater.from(parent.context)
                    .inflate(R.layout.mb_snackbar_layout, parent, false) as MBSnackbarView
            return MBSnackbar(parent, content)
        }

        public fun make(view: View): MBSnackbar {
            // The bar goes into the parent found by the walk. A toolbar margin is applied only
            // when it is non-zero.
            val parentParams = view.findSuitableParent()
            val snackbar = make(parentParams.parent)
            if (parentParams.topMargin != 0) {
                snackbar.setAdditionalTopMargin(parentParams.topMargin)
            }
            return snackbar
        }

        public fun make(view: View, @StringRes textRes: Int): MBSnackbar {
            return make(view).setText(textRes)
        }

        public fun make(view: View, text: CharSequence?): MBSnackbar {
            return make(view).setText(text)
        }

        public fun make(parent: ViewGroup, @StringRes textRes: Int): MBSnackbar {
            return make(parent).setText(textRes)
        }

        public fun make(parent: ViewGroup, text: CharSequence?): MBSnackbar {
            return make(parent).setText(text)
        }

        public fun make(view: View, @StringRes textRes: Int, duration: Int): MBSnackbar {
            return make(view).setText(textRes).setDuration(duration)
        }

        public fun make(view: View, text: CharSequence?, duration: Int): MBSnackbar {
            return make(view).setText(text).setDuration(duration)
        }

        public fun make(parent: ViewGroup, @StringRes textRes: Int, duration: Int): MBSnackbar {
            return make(parent).setText(textRes).setDuration(duration)
        }

        public fun make(parent: ViewGroup, text: CharSequence?, duration: Int): MBSnackbar {
            return make(parent).setText(text).setDuration(duration)
        }

        public const val LENGTH_SHORT: Int = Snackbar.LENGTH_SHORT
        public const val LENGTH_LONG: Int = Snackbar.LENGTH_LONG
        public const val LENGTH_INDEFINITE: Int = Snackbar.LENGTH_INDEFINITE
        /**
         * 3000 ms, a custom length alongside the Snackbar constants.
         */
        public const val LENGTH_DEFAULT: Int = 3000

        /**
         * Walks from this view up through its ancestors, checking the starting view too. Example:
         * a button in a LinearLayout whose child Toolbar is 168 px tall, inside the content
         * FrameLayout. The LinearLayout yields margin 168, and the content FrameLayout is returned
         * with topMargin 168.
         */
        private fun View.findSuitableParent(): ParentParams {
            var view: View? = this
            var fallback: FrameLayout? = null
            var topMargin = 0

            do {
                if (view is ViewGroup) {
                    if (view is CoordinatorLayout) {
                        // We've found a CoordinatorLayout, use it
                        return ParentParams(view, topMargin)
                    } else if (view is FrameLayout) {
                        // The content FrameLayout is returned before its own children are searched
                        // for a toolbar.
                        if (view.id == android.R.id.content) {
                            // If we've hit the decor content view, then we didn't find a
                            // CoL in the hierarchy, so use it.
                            return ParentParams(view, topMargin)
                        }
                        // If this FrameLayout isn't the decor, set it as the fallback, and
                        // keep walking up
                        fallback = view
                    }

                    // Runs only for ViewGroups, so the cast in findToolbar holds. Once non-zero,
                    // the margin is kept, so the nearest toolbar wins. A toolbar not yet laid out
                    // has height 0, so the search goes on.
                    topMargin = getAdditionalMargin(topMargin, view)
                }
                // At the root, the parent is not a View, so this gives null and ends the loop.
                view = view?.getNextParentView()
            } while (view != null)

            // Each FrameLayout passed overwrites the fallback, so this is the outermost one below
            // the root.
            if (fallback != null) {
                return ParentParams(fallback, topMargin)
            }
            // Reached only when the chain holds no CoordinatorLayout and no FrameLayout.
            throw IllegalArgumentException("No suitable parent found from the given view. " +
                    "Please provide a valid view.")
        }

        private fun View.getNextParentView(): View? = when (parent) {
            is View -> parent as View
            else -> null
        }

        /**
         * Looks for a toolbar in [view] as long as no margin has been found yet.
         *
         * @return the additional margin to use.
         */
        private fun getAdditionalMargin(margin: Int, view: View?): Int {
            // A margin of 0 means none has been found yet, so this view's children are searched.
            // Any other value passes through unchanged.
            return when (margin) {
                0 -> view!!.findToolbar()
                else -> margin
            }
        }

        private fun View.findToolbar(): Int {
            // Only direct children are checked, and the first match in child order gives its
            // current height in pixels.
            return when (val toolbar = (this as ViewGroup).children.firstOrNull { it is Toolbar
                    || it is androidx.appcompat.widget.Toolbar
                    || it is AppBarLayout
                    || it is CollapsingToolbarLayout }) {
                null -> 0
                else -> toolbar.height
            }
        }

        /**
         * Result of the parent search: the container for the bar and the toolbar margin to add at
         * its top.
         */
        private data class ParentParams(
            val parent: ViewGroup,
            val topMargin: Int = 0
        )
    }
}
