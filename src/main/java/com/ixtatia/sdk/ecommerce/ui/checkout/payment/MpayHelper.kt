package com.ixtatia.sdk.ecommerce.ui.checkout.payment

import android.content.Context
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.assetpicker.AssetPickerParams
import com.drasazo.android.controllers.assetpicker.router.AssetPickerCallBack
import kotlinx.coroutines.CoroutineScope

fun showAssetPicker(
    context: Context,
    assetPickerParams: AssetPickerParams,
    callBack: AssetPickerCallBack,
    coroutineScope: CoroutineScope
) {
    // A new DrasaZo is built on each call from the params' baseUri; the caller's
    // coroutineScope and callBack are handed straight to show.
    DrasaZo(assetPickerParams.baseUri)
        .assetPickerController()
        .show(
            context = context,
            coroutineScope = coroutineScope,
            params = assetPickerParams,
            callback = callBack,
            navigationCallback = null,
            isFullScreen = true
        )
}
