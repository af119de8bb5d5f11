package com.ixtatia.mbappfamily.profile.fields

/**
 * Resolution strategies for receiving model reference (Profile Field) from entity associated with
 * view.
 */
sealed class ProfileFieldResolutionStrategy {

    /**
     * All profile fields minus items from [exclusions].
     */
    class All(val exclusions: List<Class<out ProfileField>> = emptyList()) :
            ProfileFieldResolutionStrategy()

    /**
     * Mandatory profile fields plus items from [inclusions] minus items from [exclusions]
     */
    class Mandatory(
            val inclusions: List<Class<out ProfileField>> = emptyList(),
            val exclusions: List<Class<out ProfileField>> = emptyList()) : ProfileFieldResolutionStrategy()

    /**
     * Only fields from [inclusions] are taken in account
     */
    class Only(val inclusions: List<Class<out ProfileField>> = emptyList()) :
            ProfileFieldResolutionStrategy()
}
