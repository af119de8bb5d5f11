package com.ixtatia.mycar.leafpage.tripdata.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.ris.enterprise.shared.ui.compose.list.MyStarListItemComposableFactory
import java.util.UUID

data class TripDataAccordionListItem(
        override val listItemId: String = UUID.randomUUID().toString(),
        override val clickable: Boolean = true,
        val collapsed: Boolean = true
) : MyStarListItemComposableFactory {
    @Composable
    override fun Compose(modifier: Modifier, onClick: (MyStarListItemComposableFactory) -> Unit) {
        TripDataAccordionContent(modifier, this, onClick)
    }
}
