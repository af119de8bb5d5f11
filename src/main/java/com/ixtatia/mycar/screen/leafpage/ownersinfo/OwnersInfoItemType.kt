package com.ixtatia.mycar.screen.leafpage.ownersinfo

/**
 * An entry of the owner's information page with the address it opens.
 */
sealed class OwnersInfoItemType(open val url: String?) {
    data class OwnersManual(override val url: String?) : OwnersInfoItemType(url)
    data class HowToVideos(override val url: String?) : OwnersInfoItemType(url)
}
