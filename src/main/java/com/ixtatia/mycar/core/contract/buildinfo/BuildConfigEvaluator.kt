package com.ixtatia.mycar.core.contract.buildinfo

/** Facts of the build that features read, e.g. the region it is made for. */
interface BuildConfigEvaluator {
    fun region(): String
}
