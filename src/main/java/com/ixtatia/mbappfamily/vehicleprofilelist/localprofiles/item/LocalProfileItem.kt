/*
 * A recycler row, bound as BR.item into item_local_profile, that reports its clicks to a callback
 * and shows its selection through an observable flag.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item

import androidx.databinding.ObservableBoolean
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem

/** A row of the profile selection: the local profile [name] with its radio button. */
class LocalProfileItem(
    val id: String,
    val name: String?,
    private val onClicked: (LocalProfileItem) -> Unit
) : MBBaseRecyclerItem(), Observable by BaseObservable() {

    /**
     * Starts false. A click does not change it: the callback's owner sets it, as
     * LocalProfilesViewModel does for every row to keep one selected.
     */
    val isSelected = ObservableBoolean(false)

    /**
     * The row passes itself, so a single callback shared by all rows can tell which one was
     * clicked.
     */
    fun onItemClicked() = onClicked(this)

    override fun getLayoutRes(): Int = R.layout.item_local_profile

    override fun getModelId(): Int = BR.item
}
