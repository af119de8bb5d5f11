package com.ixtatia.ris.enterprise.mymap.navigation

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories
import java.lang.ref.WeakReference

/**
 * The category search screen: the category it lists and the fragment that shows it.
 */
class CategorySearchScreen(tag: String) : BottomSheetScreen(tag) {

    var displayedCategory: Categories? = null
    var categorySearchFragment: WeakReference<Fragment>? = null
}
