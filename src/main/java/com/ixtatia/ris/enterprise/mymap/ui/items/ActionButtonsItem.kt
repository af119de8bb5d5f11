/*
 * Holds the state and callbacks for a list row of share, send-to-car, route and walking buttons.
 * Each button's visibility is its own NonNullableLiveData, which the layout can observe through
 * the item binding. Each click method runs its optional callback, and does nothing when no
 * callback was passed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ActionButtonsItem(
    isRouteVisible: Boolean = false,
    isShareVisible: Boolean = false,
    private val sharedClicked: (() -> Unit)? = null,
    private val sendToCarClicked: (() -> Unit)? = null,
    private val routeClicked: (() -> Unit)? = null,
    private val walkingClicked: (() -> Unit)? = null,
    val isSend2CarVisible: NonNullableLiveData<Boolean> = NonNullableLiveData(false),
    val isWalkingVisible: NonNullableLiveData<Boolean> = NonNullableLiveData(false)
) : MultipleRecyclerItem() {
    /**
     * Route and share visibility are wrapped here from plain constructor flags, while the
     * send-to-car and walking LiveData can be shared with callers.
     */
    val isRouteVisible: NonNullableLiveData<Boolean> = NonNullableLiveData(isRouteVisible)
    val isShareVisible: NonNullableLiveData<Boolean> = NonNullableLiveData(isShareVisible)

    override val layoutRes: Int get() = R.layout.item_action_buttons
    override val modelId: Int get() = BR.item

    /**
     * Returns null when no callback was supplied.
     */
    fun onSharedClicked() = sharedClicked?.invoke()

    fun onSendToCarClicked() = sendToCarClicked?.invoke()

    fun onRouteClicked() = routeClicked?.invoke()

    fun onWalkingClicked() = walkingClicked?.invoke()
}
