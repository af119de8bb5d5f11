package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.screen.leafpage.journeys.InfoPopupData
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import java.util.UUID

/**
 * Without an explicit listItemId, each instance gets a fresh random UUID, so items with equal
 * content still differ under equals. startIcon has no default and must always be passed.
 */
data class TripDataListItem(
    override val listItemId: String = UUID.randomUUID().toString(),
    override val clickable: Boolean = true,
    val startText: String? = null,
    val endText: String? = null,
    var warning: Boolean = false,
    var startIcon: Int?,
    val infoPopup: InfoPopupData? = null,
    val navigation: NavigationParams? = null
) : MyStarListItemComposableFactory {
    @Composable
    override fun Compose(
        modifier: Modifier,
        onClick: (MyStarListItemComposableFactory) -> Unit
    ) {
        TripDataListItemCompose(modifier = modifier, tripDataListItem = this, onClick = onClick)
    }
}
