package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

/**
 * The groups of ambient lighting effects.
 */
enum class EffectType {
    EFFECT_TYPE_INTERACTION_FEEDBACK,
    EFFECT_TYPE_EXTENDED_ASSISTANCE
}
