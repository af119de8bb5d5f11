/*
 * Builds one visibility evaluator per Categories entry, in enum declaration order, by asking each
 * entry for its own evaluator.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import com.ixtatia.ris.enterprise.mymap.features.CategoryVisibilityEvaluator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.Categories

class VisibilityEvaluatorInitializer {

    fun getCategoryVisibilityEvaluators(): List<CategoryVisibilityEvaluator> {
        return Categories.entries.map { it.getVisibilityEvaluator() }
    }
}
