package com.ixtatia.mycar.leafpage.featurehighlights.detail

/**
 * The button of a highlight's call to action.
 */
class FeatureActionViewState(
    val buttonText: String,
    val onClick: () -> Unit
)
