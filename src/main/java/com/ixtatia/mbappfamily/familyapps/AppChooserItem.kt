package com.ixtatia.mbappfamily.familyapps

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbappfamily.BR
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbmobilesdk.service.familyapps.domain.model.FamilyAppInfo

/**
 * One app of the family in the app chooser: its name, description and icon; a click selects it. It is observable, as
 * its binding registers for its changes.
 */
class AppChooserItem(
    private val app: FamilyAppInfo,
    private val events: Events
) : MBBaseRecyclerItem(), Observable {

    private val callbacks = PropertyChangeRegistry()

    val name: String = app.name
    val description: String? = app.description
    val imageUrl: String? = app.iconUrl

    override fun getLayoutRes(): Int = R.layout.item_choose_app

    override fun getModelId(): Int = BR.item

    fun onItemClicked() = events.onAppClicked(app)

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.add(callback)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) = callbacks.remove(callback)

    interface Events {
        fun onAppClicked(app: FamilyAppInfo)
    }
}
