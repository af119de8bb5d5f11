package com.drasazo.android.utils.view

import android.os.Parcelable
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.drasazo.android.utils.redux.ViewStateController

/**
 * A screen of an SDK flow. Its router builds it and hands it its arguments and the state
 * controller it shares with the router before it is shown.
 */
abstract class MPayFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {
    abstract fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?)
}
