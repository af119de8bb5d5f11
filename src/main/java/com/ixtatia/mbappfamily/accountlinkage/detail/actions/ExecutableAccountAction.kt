/*
 * Results of resolving an account action: do nothing, delete, or connect via a URL.
 */
package com.ixtatia.mbappfamily.accountlinkage.detail.actions

sealed class ExecutableAccountAction {

    object None : ExecutableAccountAction()

    object Delete : ExecutableAccountAction()

    class Connect(val url: String) : ExecutableAccountAction()
}
