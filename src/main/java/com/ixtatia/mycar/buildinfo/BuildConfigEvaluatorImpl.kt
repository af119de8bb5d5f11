/*
 * Always returns the fixed region ECE, whatever the build.
 */
package com.ixtatia.mycar.buildinfo

import com.ixtatia.mycar.core.contract.buildinfo.BuildConfigEvaluator

class BuildConfigEvaluatorImpl : BuildConfigEvaluator {
    override fun region(): String {
        return "ECE"
    }
}
