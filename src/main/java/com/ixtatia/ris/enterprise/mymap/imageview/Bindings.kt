package com.ixtatia.ris.enterprise.mymap.imageview

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

object Bindings {

    /**
     * Centres a suggested place's icon on its text: from the name (or the address when there is no name) down to the
     * address (or the name when there is no address).
     */
    @JvmStatic
    @BindingAdapter("placeNameView", "placeAddressView", "placeName", "placeAddress")
    fun placesViewImage(image: ImageView, nameView: TextView, addressView: TextView, placeName: String?, placeAddress: String?) {
        val params = image.layoutParams as? ConstraintLayout.LayoutParams ?: return
        params.topToTop = (if (placeName.isNullOrEmpty()) addressView else nameView).id
        params.bottomToBottom = (if (placeAddress.isNullOrEmpty()) nameView else addressView).id
        image.layoutParams = params
    }
}
