/*
 * Returns the CategorySearchConfig passed to the constructor unchanged from every get() call,
 * without building or copying anything.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchCreator

class WashStationCategorySearchCreatorImpl(
        private val searchConfig: CategorySearchConfig
) : CategorySearchCreator {
        override fun get(): CategorySearchConfig = searchConfig
}
