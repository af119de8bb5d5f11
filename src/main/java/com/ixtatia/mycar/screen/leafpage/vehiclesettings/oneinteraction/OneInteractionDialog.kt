/*
 * Shows one on/off vehicle setting as a dialog with a title, a tinted icon with a wave animation,
 * and a two-option command bar. The setting arrives as a parcelable item in the fragment
 * arguments, written by newInstance and read back in onViewCreated. onViewCreated then drives
 * setTitle, setupActionView and setupAnimationType in turn. The view model is resolved from a Koin
 * scope named by scopeId and scopeName. For the acoustic lock type only, every later view-state
 * emission re-tints the icon and starts or stops the waves.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.oneinteraction

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.shared.extension.setTextResource
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.mycar.screen.leafpage.vehiclesettings.VehicleSettingsViewModel
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.VehicleSetting
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

class OneInteractionDialog : BaseScopedDialogFragment<VehicleSetting, VehicleSettingsViewModel>() {

    override val isSubScopedLeafPage: Boolean = true

    companion object {

        /**
         * Bundle key shared by newInstance, which writes the item, and onViewCreated, which reads
         * it; both must use the same key or the dialog sets nothing up.
         */
        const val ARG_ONE_INTERACTION_ITEM = "ONE_INTERACTION_ITEM"
        private val ACOUSTIC_LOCK_ANIMATION_SEQUENCE =
            floatArrayOf(0.8f, 0.2f, 0.8f, 0.2f, 1f)
        /**
         * Tags on the layers that addImageToPreview adds, so the base and animated images can be
         * told apart inside the preview frame.
         */
        const val TAG_BASE_PREVIEW = "IMAGE_BASE"
        const val TAG_ANIMATED_LAYER_PREVIEW = "IMAGE_ANIMATED_LAYER"

        /**
         * The item goes into the arguments bundle rather than a field, so the system keeps it when
         * it recreates the fragment.
         */
        fun newInstance(item: OneInteractionItem): OneInteractionDialog {
            val fragment = OneInteractionDialog()
            val bundle = Bundle()
            bundle.putParcelable(ARG_ONE_INTERACTION_ITEM, item)
            fragment.arguments = bundle

            return fragment
        }
    }

    override val hasTopShadowDivider: Boolean = true

    /**
     * Placeholder title; setTitle replaces the text from the item type once the view exists.
     */
    override val titleRes: Int = R.string.empty_string

    /**
     * These two values name the Koin scope used in createViewModel.
     */
    override val scopeId: String = "id_vehicle_settings_scope"
    override val scopeName: String = "VehicleSettingsScope"
    override fun getLayoutRes(): Int = R.layout.dialog_vehicle_settings_one_interaction

    override fun createViewModel(): VehicleSettingsViewModel {
        // getOrCreateScope reuses the scope already open under this id, or creates it, so calls
        // with the same id reach the same scope instance.
        val vehicleSettingsScope = getKoin().getOrCreateScope(scopeId, named(scopeName))
        return vehicleSettingsScope.get<VehicleSettingsViewModel>()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments or no item under the key, none of the setup runs and the layout stays
        // as inflated.
        arguments?.let { bundle ->
            val item = bundle.getParcelable<OneInteractionItem>(ARG_ONE_INTERACTION_ITEM)
            if (item != null) {
                // Each helper looks up its views through requireView, which works here because the
                // view exists from this callback on.
                setTitle(item.type)
                setupActionView(item.value)
                setupAnimationType(item)

                // This runs for every non-null state while the view lives. Only the acoustic lock
                // icon is redrawn, from the settings the state was built from; item.value from the
                // arguments stands in while none are loaded.
                viewModel.viewState.observeFilterNotNull(viewLifecycleOwner, {
                    if (item.type == OneInteractionType.ACOUSTIC_LOCK) {
                        animateStaticIcon(viewModel.currentSettings?.acousticLock ?: item.value)
                    }
                })
            }
        }
    }

    private fun setTitle(oneInteractionType: OneInteractionType) {
        // If the layout has no view with this id, the title is left as it is.
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_title)?.let {
            it.setTextResource(
                when (oneInteractionType) {
                    OneInteractionType.ACOUSTIC_LOCK -> R.string.mystar_leafpage_acoustic_lock_title
                    OneInteractionType.AUTO_REVERSE_CAMERA -> R.string.mystar_leafpage_auto_reversing_camera_title
                    OneInteractionType.AUTO_FOLD_MIRRORS -> R.string.mystar_leafpage_auto_fold_in_mirrors_title
                    OneInteractionType.AUTO_DOOR_LOCK -> R.string.mystar_leafpage_auto_door_lock_title
                    OneInteractionType.BELT_ADJUSTMENT -> R.string.mystar_leafpage_belt_adjustment_title
                    OneInteractionType.EASY_ENTRY_EXIT -> R.string.mystar_leafpage_easy_entry_exit_title
                    OneInteractionType.BOOT_LID_OPEN_LIMITER -> R.string.mystar_leafpage_trunk_opening_restriction_title
                }
            )
        }
    }

    /**
     * Only the static icon setup is wired in.
     */
    private fun setupAnimationType(item: OneInteractionItem) {
        setupStaticIconView(item)
    }

    /**
     * Called on each state emission for the acoustic lock: true gives a black tint and starts the
     * waves, and false gives a light grey tint and stops them.
     */
    private fun animateStaticIcon(isOn: Boolean) {
        val staticIcon = requireView().findViewById<ImageView>(R.id.iv_static_icon)
        staticIcon.setTintColor(if (isOn) R.color.mb_black else R.color.grey_light)

        if (isOn) {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation)
                .start()
        } else {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation)
                .stop()
        }
    }

    /**
     * The placeholder base layer is always visible, and the lights layer on top is visible only
     * when item.value is true.
     */
    private fun setupDynamicPictureView(item: OneInteractionItem) {
        addImageToPreview(R.drawable.rcp_preview_vehicle_placeholder, TAG_BASE_PREVIEW, true)
        addImageToPreview(R.drawable.rcp_lights_top_layer, TAG_ANIMATED_LAYER_PREVIEW, item.value)
    }

    /**
     * Each call adds a new ImageView and removes none, so layers pile up in call order, and
     * FrameLayout draws later children above earlier ones.
     */
    private fun addImageToPreview(
        imageResource: Int,
        tagName: String,
        setVisible: Boolean
    ) {
        val flDynamicPreview = requireView().findViewById<FrameLayout>(R.id.fl_dynamic_preview)
        val imageLayer = ImageView(flDynamicPreview.context)
        val params =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        params.gravity = Gravity.CENTER
        imageLayer.layoutParams = params
        imageLayer.adjustViewBounds = true
        imageLayer.scaleType = ImageView.ScaleType.FIT_CENTER
        imageLayer.setSrcImageDrawable(imageResource)
        imageLayer.tag = tagName
        imageLayer.visibility = if (setVisible) View.VISIBLE else View.GONE
        flDynamicPreview.addView(imageLayer)
        // The container is shown as soon as any layer is added, even when that layer is GONE.
        flDynamicPreview.visibility = View.VISIBLE
    }

    private fun setupStaticIconView(item: OneInteractionItem) {
        val staticIcon = requireView().findViewById<ImageView>(R.id.iv_static_icon)
        staticIcon.setSrcImageDrawable(
            when (item.type) {
                OneInteractionType.ACOUSTIC_LOCK -> R.drawable.ic_acoustic_lock
                OneInteractionType.AUTO_REVERSE_CAMERA -> R.drawable.ic_camera_rear
                OneInteractionType.AUTO_FOLD_MIRRORS -> R.drawable.ic_fold_side_mirrors
                OneInteractionType.AUTO_DOOR_LOCK -> R.drawable.ic_remote_lock
                OneInteractionType.BELT_ADJUSTMENT -> R.drawable.ic_belt_adjustment
                OneInteractionType.EASY_ENTRY_EXIT -> R.drawable.ic_easy_entry
                OneInteractionType.BOOT_LID_OPEN_LIMITER -> R.drawable.ic_trunk_restriction
            }
        )

        // Tint and animation reflect the value from the arguments; the observer in onViewCreated
        // updates them later for the acoustic lock only.
        staticIcon.setTintColor(if (item.value) R.color.mb_black else R.color.text_grey_disabled)
        staticIcon.visibility = View.VISIBLE

        val diskWavesAnimationView = requireView().findViewById<OuterWavesAnimatedView>(
            R.id.diskWavesAnimation
        )

        if (item.value) {
            diskWavesAnimationView.start()
        } else {
            diskWavesAnimationView.stop()
        }

        // The wave view is made visible even when it has been stopped.
        diskWavesAnimationView.visibility = View.VISIBLE
    }

    private fun setupActionView(actionState: Boolean) {
        requireView().findViewById<CommandActionBar>(R.id.sliding_action_bar)?.let {
            it.visibility = View.VISIBLE
            // Options are listed off first, then on; the initial selection below picks from the
            // same two configs based on actionState.
            val actionBarConfig = ActionBarConfig(listOf(viewModel.offConfig, viewModel.onConfig))
            it.bind(actionBarConfig, viewModel)
            it.setSelectedState(if (actionState) viewModel.onConfig else viewModel.offConfig)
            it.setState(State.ENABLED)
        }
    }
}
