/*
 * Renders one remote-control tile from a RemoteControlViewState and ties a tap on it to the
 * state's command flow. bind first clears the old click state and lays out the caption and
 * background. updateData then picks either a static icon or a Lottie animation. The loading
 * spinner is set in a posted runnable, and alpha and badge follow from the status. A click
 * listener is added only for ENABLED tiles, and lastClickedTime throttles it on this instance. The
 * public tracking methods report drag, remove and swap actions tagged with viewState.type.
 */
package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.viewholder

import android.text.Layout
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemRemoteControlBinding
import com.ixtatia.mycar.screen.hometab.items.remotecontrols.tracking.RemoteControlsEvent
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.IconState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlStatus
import com.ixtatia.mycar.screen.leafpage.remotecontrol.model.viewservice.RemoteControlViewState
import com.ixtatia.mycar.screen.leafpage.remotecontrol.tracking.getTrackingType
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setColor
import java.time.Instant

/**
 * As a data class, equals, hashCode and copy use only the four constructor properties, so
 * lastClickedTime never affects equality and starts fresh in a copy.
 */
data class RemoteControlItemViewHolder(
    val viewState: RemoteControlViewState,
    val showCaption: Boolean = true,
    val background: Background = Background.FAVORITE,
    val navigationCommand: SingleLiveEvent<Command>?
) : BaseRecyclerItem() {

    companion object {
        /**
         * A tap counts only if more than 400 ms have passed since the last accepted tap.
         */
        private const val DOUBLE_CLICK_DELAY_MILLIS = 400
        private const val DISABLED_ALPHA = 0.5f
        private const val ENABLED_ALPHA = 1f

        /**
         * A caption limited to exactly this many lines gets no hyphenation.
         */
        private const val ONE_LINE = 1

        /**
         * setControlHoverTint uses ALPHA_TO (0.3) while hovered and ALPHA_FROM (1) otherwise.
         */
        private const val ALPHA_FROM = 1f
        private const val ALPHA_TO = 0.3f
    }

    enum class Background(val drawableRes: Int) {
        HOME(R.drawable.bg_default_card_remote_home),
        FAVORITE(R.drawable.bg_default_card_remote_favorite),
        NON_FAVORITE(R.drawable.bg_default_card_remote);

        companion object {
            /**
             * This returns only FAVORITE or NON_FAVORITE, so HOME must be passed to the
             * constructor directly.
             */
            fun get(isFavorite: Boolean): Background {
                if (isFavorite) return FAVORITE
                return NON_FAVORITE
            }
        }
    }

    /**
     * This starts at creation time, so a tap within 400 ms of building the item is also dropped.
     */
    private var lastClickedTime: Long = Instant.now().toEpochMilli()

    override fun getLayoutRes(): Int = R.layout.item_remote_control

    override fun bind(itemView: View) {
        val viewBinding: ItemRemoteControlBinding = itemView.getOrCreateViewBinding { ItemRemoteControlBinding.bind(it) }
        // A recycled root may still hold the previous item's listener, so it is cleared here. A
        // tile that is not ENABLED then stays unclickable, because nothing below sets a listener
        // again.
        viewBinding.root.setOnClickListener(null)
        viewBinding.root.isClickable = false
        viewBinding.txtCaption.visibility = if (showCaption) View.VISIBLE else View.GONE
        viewBinding.txtCaption.maxLines = viewState.captionMaxLines
        // For example, captionMaxLines 1 gives HYPHENATION_FREQUENCY_NONE and 2 gives
        // HYPHENATION_FREQUENCY_NORMAL.
        viewBinding.txtCaption.hyphenationFrequency = if (viewState.captionMaxLines == ONE_LINE) {
            Layout.HYPHENATION_FREQUENCY_NONE
        } else {
            Layout.HYPHENATION_FREQUENCY_NORMAL
        }

        viewBinding.viewBackground.setBackgroundResource(background.drawableRes)

        updateData(viewBinding, viewState)

        // The spinner visibility is applied later, when the root's message queue runs this. The
        // icon views were already hidden at once in updateData while the status is LOADING.
        viewBinding.root.post {
            viewBinding.remoteControlLoading.visibility =
                if (viewState.status == RemoteControlStatus.LOADING) View.VISIBLE else View.GONE
        }

        // A DISABLED status dims the static icon and the caption to 0.5, and any other status
        // gives 1. The Lottie view's alpha is not changed here.
        viewBinding.ivRemoteControlIcon.setAlphaForState(viewState)
        viewBinding.txtCaption.setAlphaForState(viewState)
        viewBinding.badge.visibility = if (viewState.expiringSoon) View.VISIBLE else View.GONE
        // The listener is set only when the status is ENABLED, a commandFlowHandler exists and the
        // context yields a fragment manager. Setting a listener also makes the root clickable
        // again.
        if (viewState.status == RemoteControlStatus.ENABLED) {
            viewState.commandFlowHandler?.let { handler ->
                viewBinding.root.context.getSupportFragmentManager()?.let { fragmentManager ->
                    viewBinding.root.setOnClickListener {
                        // Ignore clicks that follow the previous one too quickly
                        if (Instant.now().toEpochMilli() - lastClickedTime > DOUBLE_CLICK_DELAY_MILLIS) {
                            // Worked example: with the last accepted tap at 1000, a tap at 1300
                            // differs by 300, which is not over 400, so it is ignored. A tap at
                            // 1401 is accepted and becomes the new reference, recorded before the
                            // flow starts.
                            lastClickedTime = Instant.now().toEpochMilli()
                            handler.startFlow(fragmentManager, navigationCommand)
                        }
                    }
                }
            }
        }
    }

    private fun updateData(viewBinding: ItemRemoteControlBinding, viewState: RemoteControlViewState) {
        // Both icon views are hidden first, so a recycled view that last showed the other
        // IconState variant shows no stale icon.
        viewBinding.ivRemoteControlIcon.visibility = View.GONE
        viewBinding.ivRemoteControlIconLottie.visibility = View.GONE
        // The caption is a string resource id resolved through the root's context, and its colour
        // is reset on every bind.
        viewBinding.txtCaption.text = viewBinding.root.context.getString(viewState.caption)
        viewBinding.txtCaption.setColor(R.color.text_primary)
        when (val icon = viewState.iconState) {
            is IconState.Icon -> {
                // While the status is LOADING, the icon stays gone and the spinner set in bind
                // shows in its place.
                viewBinding.ivRemoteControlIcon.visibility =
                    if (viewState.status == RemoteControlStatus.LOADING) View.GONE else View.VISIBLE
                viewBinding.ivRemoteControlIcon.setSrcImageDrawable(icon.iconRes)
            }
            is IconState.Animation -> {
                // icon.padding is a dimension resource, converted to pixels and applied to all
                // four sides.
                val padding = viewBinding.root.resources.getDimensionPixelSize(icon.padding)
                viewBinding.ivRemoteControlIconLottie.setPadding(padding, padding, padding, padding)
                viewBinding.ivRemoteControlIconLottie.visibility =
                    if (viewState.status == RemoteControlStatus.LOADING) View.GONE else View.VISIBLE
                viewBinding.ivRemoteControlIconLottie.setAnimation(icon.animationRes)
                // The animation is loaded and played on every bind, even when LOADING keeps the
                // view gone.
                viewBinding.ivRemoteControlIconLottie.playAnimation()
            }
        }
    }

    /**
     * This acts on whatever view is passed in, setting it to 0.3 while something hovers over it
     * and back to 1 otherwise.
     */
    fun setControlHoverTint(itemView: View, isRemoteControlOver: Boolean) {
        itemView.alpha = if (isRemoteControlOver) {
            ALPHA_TO
        } else {
            ALPHA_FROM
        }
    }

    private fun View.setAlphaForState(viewState: RemoteControlViewState) {
        alpha = if (viewState.status == RemoteControlStatus.DISABLED) DISABLED_ALPHA else ENABLED_ALPHA
    }

    /**
     * Each tracking method builds a customization event from its action label and the tracking
     * type of viewState.type, then sends it with trackEvent.
     */
    fun trackDragEvent() {
        RemoteControlsEvent.RemoteControlsCustomizationEvent(
            "drag_icon",
            viewState.type.getTrackingType()
        ).trackEvent()
    }

    fun trackRemoveEvent() {
        RemoteControlsEvent.RemoteControlsCustomizationEvent(
            "remove_icon",
            viewState.type.getTrackingType()
        ).trackEvent()
    }

    fun trackSwapEvent() {
        RemoteControlsEvent.RemoteControlsCustomizationEvent(
            "swap_icon",
            viewState.type.getTrackingType()
        ).trackEvent()
    }
}
