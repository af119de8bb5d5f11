package com.ixtatia.mbappfamily.profile.fields

/**
 * Collects the classes of the profile fields to include ([ProfileFieldResolutionStrategy.Only]'s inclusions).
 */
class ResolutionStrategyBuilder : ResolutionOnlyBuilder {
    val inclusions: MutableList<Class<out ProfileField>> = mutableListOf()
}
