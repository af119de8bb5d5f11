/*
 * Custom Material snackbar content: a ConstraintLayout that holds an icon, body text and an action
 * button. It exposes chainable setters and rearranges the three children by rewriting constraints
 * whenever the layout type changes. setLayoutType sets the text's line limit and then runs three
 * constraint passes. Each pass clones the container's current constraints, edits them and applies
 * them back, so each pass builds on the previous one. As a ContentViewCallback it fades the
 * children in and out, and onShow applies stored margins and a final adjustment for the Extended
 * layout.
 */
package com.branovex.mbuidesignkit.interoperability.widgets.snackbar

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.google.android.material.snackbar.ContentViewCallback
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.databinding.MbSnackbarViewV2Binding
import com.branovex.mbuidesignkit.interoperability.utils.extensions.clearBottom
import com.branovex.mbuidesignkit.interoperability.utils.extensions.connectToParentBottom
import com.branovex.mbuidesignkit.interoperability.utils.extensions.connectToParentEnd
import com.branovex.mbuidesignkit.interoperability.utils.extensions.getDimenPx
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setMarginBottom
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setMarginTop
import com.branovex.mbuidesignkit.interoperability.utils.extensions.setMarginVertical

class MBSnackbarViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Created in init with the parent attached. Every setter and constraint pass reaches the
     * children through it.
     */
    private val binding: MbSnackbarViewV2Binding
    /**
     * arrangeChildren runs only from setLayoutType, so until that is called the inflated
     * constraints stay as they are, even though this defaults to SingleLine.
     */
    private var layoutType = MBSnackbarLayoutType.SingleLine
    /**
     * Checked at the start of both animation callbacks. When false, the children keep their
     * current alpha.
     */
    private var animationEnabled = true
    /**
     * Read only in onShow, and only when it is positive and position is Top.
     */
    private var additionalTopMargin = 0
    /**
     * Read only in onShow, and only when it is positive and position is Bottom.
     */
    private var additionalBottomMargin = 0
    private var position = MBSnackbarPosition.Bottom

    init {
        // attachToParent is true, so the inflated views become direct children of this layout.
        binding = MbSnackbarViewV2Binding.inflate(LayoutInflater.from(context), this, true)
        // Ties the shadow's opacity to the container background's alpha.
        binding.mbSnackbarContainerLayout.outlineProvider = ShadowOutlineProvider()
    }

    /**
     * A resource id always makes the icon visible, unlike the nullable overloads below.
     */
    fun setIcon(@DrawableRes resId: Int): MBSnackbarViewV2 = apply {
        binding.mbSnackbarImage.visibility = View.VISIBLE
        binding.mbSnackbarImage.setImageResource(resId)
    }

    /**
     * A null bitmap hides the icon and clears the image.
     */
    fun setIcon(bitmap: Bitmap?): MBSnackbarViewV2 = apply {
        binding.mbSnackbarImage.visibility = if (bitmap != null) View.VISIBLE else View.GONE
        binding.mbSnackbarImage.setImageBitmap(bitmap)
    }

    /**
     * A null drawable hides the icon and clears the image.
     */
    fun setIcon(drawable: Drawable?): MBSnackbarViewV2 = apply {
        binding.mbSnackbarImage.visibility = if (drawable != null) View.VISIBLE else View.GONE
        binding.mbSnackbarImage.setImageDrawable(drawable)
    }

    /**
     * Resolved once, at call time, with this view's context.
     */
    fun setText(@StringRes textRes: Int): MBSnackbarViewV2 = apply {
        binding.mbSnackbarBodyText.text = context.getString(textRes)
    }

    /**
     * toString turns the text into a plain String, so any spans are lost. A null value clears the
     * text.
     */
    fun setText(text: CharSequence?): MBSnackbarViewV2 = apply {
        binding.mbSnackbarBodyText.text = text?.toString()
    }

    /**
     * Sets maxLines before moving constraints. Repeated calls are allowed because each pass starts
     * from the current constraints. Example: Extended gives 4 lines, the icon at the top and the
     * button below the text.
     */
    fun setLayoutType(layoutType: MBSnackbarLayoutType): MBSnackbarViewV2 = apply {
        this.layoutType = layoutType
        setTvMaxLines()
        arrangeChildren()
    }

    /**
     * The listener is installed even when the text is empty and the button is hidden. onShow tests
     * hasOnClickListeners, so any call here counts as having an action for the Extended layout.
     */
    fun setAction(text: CharSequence?, click: (View) -> Unit): MBSnackbarViewV2 = apply {
        binding.mbSnackbarActionButton.text = text.toString()
        binding.mbSnackbarActionButton.setOnClickListener { view ->
            click(view)
        }
        binding.mbSnackbarActionButton.visibility =
            if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setAnimationEnabled(enabled: Boolean): MBSnackbarViewV2 = apply {
        animationEnabled = enabled
    }

    /**
     * Not chainable. The value takes effect only at the next onShow.
     */
    fun setAdditionalTopMargin(marginTop: Int) {
        additionalTopMargin = marginTop
    }

    fun setAdditionalBottomMargin(marginBottom: Int) {
        additionalBottomMargin = marginBottom
    }

    /**
     * Chooses which of the two stored margins onShow applies. A margin for the other side is
     * ignored.
     */
    fun setPosition(position: MBSnackbarPosition) {
        this.position = position
    }

    /**
     * Stacked and Extended share the same 4-line limit.
     */
    private fun setTvMaxLines() {
        binding.mbSnackbarBodyText.maxLines = when (layoutType) {
            MBSnackbarLayoutType.SingleLine -> 1
            MBSnackbarLayoutType.TwoLines -> 2
            MBSnackbarLayoutType.Stacked, MBSnackbarLayoutType.Extended -> 4
        }
    }

    /**
     * The icon and button are placed first and the text last, each helper cloning the result of
     * the one before.
     */
    private fun arrangeChildren() {
        when (layoutType) {
            MBSnackbarLayoutType.SingleLine, MBSnackbarLayoutType.TwoLines -> {
                setIconAlignment(Align.Center)
                setActionButtonAlignment(Align.Center)
                setTvAlignment(isExtended = false)
            }

            MBSnackbarLayoutType.Stacked -> {
                setIconAlignment(Align.Top)
                setActionButtonAlignment(Align.Top)
                setTvAlignment(isExtended = false)
            }

            MBSnackbarLayoutType.Extended -> {
                setIconAlignment(Align.Top)
                setActionButtonAlignment(Align.Bottom)
                setTvAlignment(isExtended = true)
            }
        }
    }

    /**
     * Top pins only the top edge. Center links both edges to the parent so the button is centred.
     * Bottom hangs the button from the text's bottom.
     */
    private fun setActionButtonAlignment(align: Align) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mbSnackbarContainerLayout)
        when (align) {
            Align.Top -> {
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_action_button,
                    getDimenPx(R.dimen.mb_snackbar_btn_margin_vertical_large)
                )
                // Align button to top.
                constraintSet.clearBottom(R.id.mb_snackbar_action_button)
                constraintSet.connect(
                    R.id.mb_snackbar_action_button, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP
                )
            }
            Align.Center -> {
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_action_button,
                    getDimenPx(R.dimen.mb_snackbar_btn_margin_vertical_small)
                )
                // Align button to center.
                constraintSet.connectToParentBottom(R.id.mb_snackbar_action_button)
                constraintSet.connect(
                    R.id.mb_snackbar_action_button, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP
                )
            }
            Align.Bottom -> {
                // Only the top margin is reset. Any existing bottom link and margin of the button
                // are left untouched.
                constraintSet.setMarginTop(R.id.mb_snackbar_action_button, 0)
                // Align button to bottom
                constraintSet.connect(
                    R.id.mb_snackbar_action_button, ConstraintSet.TOP,
                    R.id.mb_snackbar_body_text, ConstraintSet.BOTTOM
                )
            }
        }
        constraintSet.applyTo(binding.mbSnackbarContainerLayout)
    }

    /**
     * The icon supports only Top and Center. Its top link is never changed here; only its bottom
     * link and vertical margins are.
     */
    private fun setIconAlignment(align: Align) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mbSnackbarContainerLayout)
        when (align) {
            Align.Top -> {
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_image,
                    getDimenPx(R.dimen.mb_snackbar_icon_margin_vertical_large)
                )
                // Align icon to top.
                constraintSet.clearBottom(R.id.mb_snackbar_image)
            }
            Align.Center -> {
                constraintSet.setMarginVertical(
                    R.id.mb_snackbar_image,
                    getDimenPx(R.dimen.mb_snackbar_icon_margin_vertical_small)
                )
                // Align icon to center.
                constraintSet.connectToParentBottom(R.id.mb_snackbar_image)
            }
            // arrangeChildren never passes Bottom for the icon, so this branch is reached only by
            // a new caller.
            Align.Bottom -> {
                throw IllegalArgumentException("Icon can only be aligned top or center")
            }
        }
        constraintSet.applyTo(binding.mbSnackbarContainerLayout)
    }

    /**
     * Extended lets the text span to the parent end with no bottom link, leaving room for the
     * button below it. Otherwise the text ends at the button's start and is pinned to the parent
     * bottom.
     */
    private fun setTvAlignment(isExtended: Boolean) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mbSnackbarContainerLayout)
        when (isExtended) {
            true -> {
                // Align text to end
                constraintSet.connectToParentEnd(R.id.mb_snackbar_body_text)
                constraintSet.clearBottom(R.id.mb_snackbar_body_text)
                constraintSet.setMarginBottom(R.id.mb_snackbar_body_text, 0)
            }
            false -> {
                // Align text before button
                constraintSet.connect(
                    R.id.mb_snackbar_body_text, ConstraintSet.END,
                    R.id.mb_snackbar_action_button, ConstraintSet.START
                )
                // Align text to bottom.
                constraintSet.connectToParentBottom(R.id.mb_snackbar_body_text)
                constraintSet.setMarginBottom(
                    R.id.mb_snackbar_body_text, getDimenPx(R.dimen.mb_snackbar_tv_margin_vertical)
                )
            }
        }
        constraintSet.applyTo(binding.mbSnackbarContainerLayout)
    }

    /**
     * Fades the icon, text and button from 0 to 1 together. The caller supplies delay and duration
     * in milliseconds, converted to Long for the AnimatorSet.
     */
    override fun animateContentIn(delay: Int, duration: Int) {
        if (!animationEnabled) return

        val objectAnimatorIcon = ObjectAnimator.ofFloat(binding.mbSnackbarImage, View.ALPHA, 0f, 1f)
        val objectAnimatorText = ObjectAnimator.ofFloat(binding.mbSnackbarBodyText, View.ALPHA, 0f, 1f)
        val objectAnimatorButton =
            ObjectAnimator.ofFloat(binding.mbSnackbarActionButton, View.ALPHA, 0f, 1f)
        AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            this.duration = duration.toLong()
            startDelay = delay.toLong()
            playTogether(objectAnimatorIcon, objectAnimatorText, objectAnimatorButton)
            start()
        }
    }

    /**
     * Mirror of animateContentIn, taking all three children from alpha 1 to 0.
     */
    override fun animateContentOut(delay: Int, duration: Int) {
        if (!animationEnabled) return

        // Despite its name, this animates the icon, not the container.
        val objectAnimatorContainer = ObjectAnimator.ofFloat(binding.mbSnackbarImage, View.ALPHA, 1f, 0f)
        val objectAnimatorText = ObjectAnimator.ofFloat(binding.mbSnackbarBodyText, View.ALPHA, 1f, 0f)
        val objectAnimatorButton =
            ObjectAnimator.ofFloat(binding.mbSnackbarActionButton, View.ALPHA, 1f, 0f)
        AnimatorSet().apply {
            interpolator = AccelerateInterpolator()
            this.duration = duration.toLong()
            startDelay = delay.toLong()
            playTogether(objectAnimatorContainer, objectAnimatorText, objectAnimatorButton)
            start()
        }
    }

    /**
     * Assumes the container's parent gives it LinearLayout params, or the cast throws. Margins are
     * added with +=, so each call adds them again; a value of zero or below is skipped.
     */
    fun onShow() {
        (binding.mbSnackbarContainerLayout.layoutParams as LinearLayout.LayoutParams).let { layoutParams ->
            if (additionalTopMargin > 0 && position == MBSnackbarPosition.Top) {
                layoutParams.topMargin += additionalTopMargin
            }
            if (additionalBottomMargin > 0 && position == MBSnackbarPosition.Bottom) {
                layoutParams.bottomMargin += additionalBottomMargin
            }
        }

        // Extended cleared the text's bottom link. Without an action listener, the text is
        // re-pinned to the parent bottom with a vertical margin, so the layout does not depend on
        // the hidden button.
        if (layoutType == MBSnackbarLayoutType.Extended
            && !binding.mbSnackbarActionButton.hasOnClickListeners()
        ) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.mbSnackbarContainerLayout)
            constraintSet.connectToParentBottom(R.id.mb_snackbar_body_text)
            constraintSet.setMarginVertical(
                R.id.mb_snackbar_body_text,
                getDimenPx(R.dimen.mb_snackbar_tv_margin_vertical)
            )
            constraintSet.applyTo(binding.mbSnackbarContainerLayout)
        }
    }

    /**
     * Uses the background's outline shape and scales the background's 0–255 alpha to 0–1. For
     * example, 128 gives about 0.50, and no background gives 0, a fully transparent shadow.
     */
    private class ShadowOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            BACKGROUND.getOutline(view, outline)
            val alpha = (view.background?.alpha ?: 0) / 255.0f
            outline.alpha = alpha
        }
    }

    /**
     * Bottom is used only for the action button in the Extended layout.
     */
    private enum class Align {
        Top, Center, Bottom
    }
}
