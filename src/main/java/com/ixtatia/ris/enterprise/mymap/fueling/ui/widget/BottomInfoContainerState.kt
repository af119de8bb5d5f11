package com.ixtatia.ris.enterprise.mymap.fueling.ui.widget

/**
 * What the bottom info container shows while pumping: the info group with its title and subtitle, the button label
 * and the additional info group with its text.
 */
data class BottomInfoContainerState(
    val infoGroutIsVisible: Boolean,
    val txtInfoTitle: String? = null,
    val txtInfoSubtitle: String? = null,
    val buttonText: String? = null,
    val showAdditionalInfoGroup: Boolean = false,
    val additionalInfoText: String? = null,
)
