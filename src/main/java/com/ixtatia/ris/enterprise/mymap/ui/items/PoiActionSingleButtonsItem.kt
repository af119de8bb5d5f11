/*
 * Holds the observable display state of one action button: title, icon, loading and active flags,
 * plus a layout flag that the parent row writes. Assigning buttonState maps the state onto those
 * flags. The constructor only seeds the flags from initialButtonState and does not run the setter.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData

class PoiActionSingleButtonsItem(
    val activeTitle: Int,
    val inactiveTitle: Int? = null,
    val reservedTitle: Int? = null,
    icon: Int,
    initialButtonState: PoiActionButtonState,
    private val onClickedItem: () -> Unit
) {

    /**
     * Starts at activeTitle whatever the initial state, because the setter does not run at
     * construction.
     */
    val title = NonNullableLiveData(activeTitle)
    val icon = NonNullableLiveData(icon)
    val isSimpleLayoutType = NonNullableLiveData(false)
    val isLoading = NonNullableLiveData(initialButtonState == PoiActionButtonState.LOADING)
    val isActive = NonNullableLiveData(initialButtonState == PoiActionButtonState.ACTIVE)

    /**
     * postValue delivers later on the main thread, so observers see the new flags after field
     * already holds the value. A missing inactive or reserved title leaves the current title in
     * place.
     */
    var buttonState: PoiActionButtonState = initialButtonState
        set(value) {
            when (value) {
                PoiActionButtonState.LOADING -> {
                    isActive.postValue(false)
                    title.postValue(activeTitle)
                }
                PoiActionButtonState.ACTIVE -> {
                    isActive.postValue(true)
                    title.postValue(activeTitle)
                }
                PoiActionButtonState.DISABLED_TOO_FAR -> {
                    isActive.postValue(false)
                    inactiveTitle?.let {
                        title.postValue(it)
                    }

                }
                PoiActionButtonState.DISABLED -> {
                    isActive.postValue(false)
                    title.postValue(activeTitle)

                }
                PoiActionButtonState.RESERVED -> {
                    isActive.postValue(false)
                    reservedTitle?.let {
                        title.postValue(it)
                    }
                }
            }
            isLoading.postValue(value == PoiActionButtonState.LOADING)
            field = value
        }

    /**
     * Exposes the private lambda as a callable method.
     */
    fun onClickedItem() = onClickedItem.invoke()
}
