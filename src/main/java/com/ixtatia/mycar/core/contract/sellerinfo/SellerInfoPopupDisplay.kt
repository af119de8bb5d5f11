package com.ixtatia.mycar.core.contract.sellerinfo

import androidx.fragment.app.FragmentManager

/** Shows the info popup of a seller. */
interface SellerInfoPopupDisplay {
    fun show(sellerInfoData: SellerInfoData, fragmentManager: FragmentManager)
}
