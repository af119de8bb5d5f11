/*
 * Implements SellerInfoPopupDisplay by building a SellersInfoPopupDialog from the seller data and
 * passing it to showOrReplace on the given FragmentManager under the fixed tag
 * "tag.dialog.generic".
 */
package com.ixtatia.mycar.leafpage.sellerinfo

import androidx.fragment.app.FragmentManager
import com.ixtatia.mycar.core.contract.sellerinfo.SellerInfoData
import com.ixtatia.mycar.core.contract.sellerinfo.SellerInfoPopupDisplay
import com.ixtatia.mycar.shared.extension.showOrReplace

class SellerInfoPopupDisplayImpl : SellerInfoPopupDisplay {

    override fun show(sellerInfoData: SellerInfoData, fragmentManager: FragmentManager) {
        SellersInfoPopupDialog.newInstance(sellerInfoData).showOrReplace(fragmentManager, "tag.dialog.generic")
    }
}
