/*
 * Parcelable bundle of one effect type and its effects, used to pass them into EffectsDialog
 * arguments.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

import android.os.Parcelable

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.AmbientLightEffectItem

import kotlinx.parcelize.Parcelize

@Parcelize
data class EffectItem(val type: EffectType, val effects: List<AmbientLightEffectItem>) : Parcelable
