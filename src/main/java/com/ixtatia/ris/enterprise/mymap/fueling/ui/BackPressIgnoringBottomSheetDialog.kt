package com.ixtatia.ris.enterprise.mymap.fueling.ui

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

class BackPressIgnoringBottomSheetDialog(context: Context, themeId:Int) : BottomSheetDialog(context,themeId){
    /**
     * Super is never called, so the system back press neither cancels nor dismisses this sheet.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back presses are ignored so the fueling flow cannot be dismissed this way.
    }
}
