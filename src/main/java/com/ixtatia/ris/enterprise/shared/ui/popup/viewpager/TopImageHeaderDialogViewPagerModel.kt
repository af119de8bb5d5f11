/*
 * Describes one viewpager dialog page with a top image and binds its layout, passing texts, icon,
 * buttons and tracking event up to MBViewpagerDialogPageModel, with null content sent as an empty
 * string. The second constructor maps tutorial-style names onto the primary one. Each bind puts a
 * global layout listener on the page's scroll view that shows the scroll shadow when content
 * overflows and, with canChangeParentHeight, resizes the enclosing container to fit. The listener
 * is stored as a tag on the scroll view, so only the latest bind's listener acts.
 */
package com.ixtatia.ris.enterprise.shared.ui.popup.viewpager

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.ImageView

import com.ixtatia.mycar.core.ui.contract.BR
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.contract.databinding.ViewholderViewpagerDialogTopImageBinding
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

class TopImageHeaderDialogViewPagerModel(position: Int,
                                         title: String? = null,
                                         content: CharSequence? = null,
                                         negativeButtonText: String? = null,
                                         positiveButtonText: String,
                                         icon: Int,
                                         iconText: String? = null,
                                         val buttonConfig: ButtonConfig? = null,
                                         val legalText: String? = null,
                                         neutralButtonsText: List<String> = emptyList(),
                                         val scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
                                         val canChangeParentHeight: Boolean = false,
                                         trackingEvent: MyStarEvent? = null,
                                         val positiveAction: ((MBViewpagerDialogFragment) -> Unit)? = null,
                                         val negativeAction: ((MBViewpagerDialogFragment) -> Unit)? = null,
                                         val enableDoNotShowAgainButton: Boolean = false
) :
        MBViewpagerDialogPageModel(position, title, content
                ?: "", negativeButtonText, positiveButtonText, icon, iconText,
                enableDoNotShowAgainButton, neutralButtonsText, trackingEvent) {

    /**
     * The same page in the tutorials' terms: page number, title and description, the back (left)
     * and next (right) button titles, the image with its scale type, the step text under it, and
     * whether the page may grow (scroll) with its content.
     */
    constructor(
        pageNo: Int,
        pageTitle: String,
        pageDescription: CharSequence,
        leftButtonTitle: String? = null,
        rightButtonTitle: String,
        image: Int,
        stepInfo: String? = null,
        imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_CENTER,
        canEnableScrolling: Boolean = false,
        buttonConfig: ButtonConfig? = null,
        trackingEvent: MyStarEvent? = null,
        subText: String? = null,
        onRightButtonClick: ((MBViewpagerDialogFragment) -> Unit)? = null,
    ) : this(
        position = pageNo,
        title = pageTitle,
        content = pageDescription,
        negativeButtonText = leftButtonTitle,
        positiveButtonText = rightButtonTitle,
        icon = image,
        iconText = stepInfo,
        buttonConfig = buttonConfig,
        scaleType = imageScaleType,
        canChangeParentHeight = canEnableScrolling,
        trackingEvent = trackingEvent,
        legalText = subText,
        positiveAction = onRightButtonClick,
    )
    override fun getLayoutRes(): Int {
        return R.layout.viewholder_viewpager_dialog_top_image
    }

    companion object {
        /**
         * Directions for canScrollVertically: positive asks whether content can scroll further
         * down, negative whether it can scroll up.
         */
        const val DIRECTION_VERTICALLY_DOWN = 1
        const val DIRECTION_VERTICALLY_UP = -1
    }

    /**
     * Data-binding variable id under which this model is set on the page's binding.
     */
    override fun getModelId(): Int {
        return BR.model
    }

    override fun onBind(itemView: MBViewpagerDialogAdapter.MBViewpagerDialogViewHolder) {
        val binding = (itemView.binding as? ViewholderViewpagerDialogTopImageBinding) ?: return
        // Declared before assignment so the lambda can compare and remove itself by reference.
        lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // A listener from an earlier bind of this recycled view removes itself from the
            // window's observer; removing it at bind time fails while the view is detached.
            if (binding.scrollView.getTag(R.id.container) !== layoutListener) {
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                return@OnGlobalLayoutListener
            }
            // True whenever content is taller than the viewport; at the top only the down check
            // holds, at the bottom only the up check.
            val canScroll = binding.scrollView.canScrollVertically(DIRECTION_VERTICALLY_DOWN) || binding.scrollView.canScrollVertically(DIRECTION_VERTICALLY_UP)
            binding.scrollShadow.visibility = if (canScroll) View.VISIBLE else View.GONE
            // The container gets the full content height plus the outer height of each visible
            // close icon, tab layout, top divider and do-not-show checkbox; for example, 400 px of
            // content with only a 48 px close icon that has an 8 px top margin gives 456 px.
            if (canChangeParentHeight) {
                val parentContainer = findParentContainer((itemView.binding as ViewholderViewpagerDialogTopImageBinding).root, R.id.container)
                parentContainer?.let {
                    var additionalSpace = 0
                    val container = (parentContainer as ViewGroup)
                    val lp = container.layoutParams
                    // The first child's height is the whole content height, not the scroll view's
                    // visible height.
                    val scrollViewHeight = binding.scrollView.getChildAt(0).height
                    val views = listOf<View>(container.findViewById(R.id.btn_close_icon),
                            container.findViewById(R.id.tab_layout),
                            container.findViewById(R.id.divider_top),
                            container.findViewById(R.id.ckb_donotshow))
                    views.forEach {
                        if (it.visibility == View.VISIBLE) {
                            // Both arguments equal an UNSPECIFIED measure spec, so measuredHeight
                            // is the view's own wanted height, unconstrained by its parent.
                            it.measure(0, 0)
                            val mlp = it.layoutParams as? ViewGroup.MarginLayoutParams
                            val height = it.measuredHeight + (mlp?.topMargin ?: 0) + ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                            additionalSpace += height
                        }
                    }
                    // Reassigning layoutParams requests a new layout, which runs this listener
                    // again; the height it computes stays the same unless content or visibilities
                    // changed.
                    lp.height = scrollViewHeight + additionalSpace
                    container.layoutParams = lp
                }
                // In this mode the shadow is hidden even when canScroll was true.
                binding.scrollShadow.visibility = View.GONE
            }
        }
        // Tags this listener as the current one before registering it; a listener from an earlier
        // bind finds another tag and removes itself.
        binding.scrollView.setTag(R.id.container, layoutListener)
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Walks up through parents that are Views and returns the first one, starting with view
     * itself, whose id is resId; returns null for a null view or when the top is reached without a
     * match.
     */
    private fun findParentContainer(view: View?, resId: Int): ViewParent? {
        view ?: return null

        if (view.id == resId) return view as ViewParent

        if (view.parent is View) {
            return findParentContainer(view.parent as View, resId)
        }
        return null
    }

    /**
     * Resource ids for a button's title, its text and an optional left image, with the callback
     * kept private so callers run it through onClick().
     */
    class ButtonConfig(val titleResId: Int, val buttonTextResId: Int, val leftImgResId: Int? = null, private val onClick: () -> Unit) {

        fun onClick() {
            onClick.invoke()
        }
    }

}
