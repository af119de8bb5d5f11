package com.ixtatia.mycar.screen.shared.view

import androidx.annotation.LayoutRes

/**
 * A screen (fragment or dialog) that creates its own view model and names the layout it inflates.
 */
interface ViewModelOwner<out T> {

    fun createViewModel(): T

    @LayoutRes
    fun getLayoutRes(): Int
}
