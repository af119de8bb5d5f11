/*
 * Shows one EffectItem's effects as toggle switches and forwards each toggle to the ambient
 * lighting view model. newInstance stores the item in the fragment arguments, and onViewCreated
 * reads it back to fill the header title and the RecyclerView. The view model comes from a named
 * Koin scope, so the dialog works on the same AmbientLightingViewModel instance as any other
 * component holding that scope id. viewBinding is bound in onVisualAreaCreated and must be set
 * before onViewCreated reads it, otherwise the lateinit access throws.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAmbientLightingEffectsBinding
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightEffectSwitchAdapter
import com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.AmbientLightingViewModel
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseScopedDialogFragment
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightingSetting

import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

/**
 * Dialog listing the ambient light effects of one effect type as switches.
 */
class EffectsDialog : BaseScopedDialogFragment<AmbientLightingSetting, AmbientLightingViewModel>() {

    /**
     * createViewModel passes scopeId and scopeName to getOrCreateScope, which reuses an existing
     * scope with that id instead of creating a fresh view model.
     */
    override val isSubScopedLeafPage = true
    override val scopeId = "id_ambient_lighting_scope"
    override val scopeName = "AmbientLightingScope"
    /**
     * The visible header text comes from setTitle, which picks it from the effect type after the
     * view exists.
     */
    override val titleRes: Int = R.string.empty_string
    override fun getLayoutRes(): Int = R.layout.dialog_ambient_lighting_effects
    private lateinit var viewBinding: DialogAmbientLightingEffectsBinding

    companion object {
        /**
         * The same key is used to write the item in newInstance and to read it in onViewCreated.
         */
        private const val ARG_EFFECT_ITEM = "EFFECT_ITEM"

        fun newInstance(item: EffectItem) =
            EffectsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_EFFECT_ITEM, item)
                }
            }
    }

    override fun createViewModel() = getKoin().getOrCreateScope(scopeId, named(scopeName)).get<AmbientLightingViewModel>()

    override fun onVisualAreaCreated(visualArea: View) {
        super.onVisualAreaCreated(visualArea)
        // The binding is made from the visual area handed over by the base class, not from the
        // root view passed to onViewCreated.
        viewBinding = DialogAmbientLightingEffectsBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is populated, and the dialog keeps its empty title and list.
        arguments?.let { arguments ->
            @Suppress("NewApi")
            val effectItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable(ARG_EFFECT_ITEM, EffectItem::class.java)
            } else {
                arguments.getParcelable<Parcelable>(ARG_EFFECT_ITEM) as? EffectItem
            }

            effectItem?.let { item ->
                setTitle(item.type)
                viewBinding.rvEffects.apply {
                    // Each effect becomes a switch whose type is the effect's effectType and whose
                    // initial state is its current enabled flag.
                    val effectItems = item.effects.map { BaseSwitchItem(it.effectType, it.enabled) }
                    val adapter = AmbientLightEffectSwitchAdapter(effectItems) {
                        // The toggled switch's type is cast back to AmbientLightEffectsType and
                        // sent to the view model together with the new enabled state.
                        viewModel.onEffectSwitchToggle(it.type as AmbientLightEffectsType, it.enabled)
                    }
                    setAdapter(adapter)
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }
    }

    private fun setTitle(type: EffectType) {
        baseViewBinding.layoutHeader.txtTitle.setText(
            when (type) {
                EffectType.EFFECT_TYPE_INTERACTION_FEEDBACK -> R.string.mystar_leafpage_ambient_lighting_effect_type_interaction_feedback_label
                EffectType.EFFECT_TYPE_EXTENDED_ASSISTANCE -> R.string.mystar_leafpage_ambient_lighting_effect_type_extended_assistance_warning_label
            }
        )
    }

    override fun updateEditModeViews(editMode: Boolean) {
        // Edit mode changes nothing in this dialog, so the base class hook is left empty.
        return
    }
}
