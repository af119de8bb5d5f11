package com.ixtatia.ris.enterprise.shared.features.variations

/** The remote configuration's feature variations (the text value a feature flag carries). */
interface FeatureVariationService {

    fun getVariation(variationKey: String): String
}
