/*
 * Wraps one wallbox token as an RFID card list item. It builds the card's observable view state
 * from the token, names the layout and the binder that draw it, and hands delete and edit taps to
 * the owner's callbacks with the card itself as the argument.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.overview.adapter

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models.mmcharge.replacement.WallboxToken41718
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class RfidItemCard(
    val wallboxToken: WallboxToken41718,
    private val onDeleteCardClicked: (RfidItemCard) -> Unit,
    private val onEditCardClicked: (RfidItemCard) -> Unit
) : DynamicRecyclerItem() {
    /**
     * A missing visual number shows as "-"; reference and uid go through string templates, so a
     * null there would appear as the text null.
     */
    val viewSate = NonNullableLiveData(
        RfidItemCardViewState(
            referenceName = "${wallboxToken.reference}",
            contractId = wallboxToken.visualNumber ?: "-",
            uid = "${wallboxToken.uid}"
        )
    )

    override fun createViewBinder() = RfidItemCardViewBinder()

    override fun getLayoutRes(): Int = R.layout.item_home_rfid_item_card
    override fun getIdentifier(): Int = wallboxToken.hashCode()

    fun onDeleteCardClicked() = onDeleteCardClicked.invoke(this)
    fun onEditCardClicked() = onEditCardClicked.invoke(this)
}
