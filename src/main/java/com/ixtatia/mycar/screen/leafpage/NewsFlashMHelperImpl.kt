/*
 * Adapts the shared MHelper to the NewsFlashMHelper interface, forwarding the mock flag and the
 * three checks without changing any result.
 */
package com.ixtatia.mycar.screen.leafpage

import com.ixtatia.mycar.leafpage.newsflash.repository.NewsFlashMHelper
import com.ixtatia.mycar.shared.helper.MHelper

class NewsFlashMHelperImpl(
    private val mHelper: MHelper
) : NewsFlashMHelper {

    override val isMockEnabled: Boolean get() = mHelper.isMockEnabled()
    override fun mnfsum(): Boolean = mHelper.mnfsum()
    override fun mnfsge(): Boolean = mHelper.mnfsge()
    override fun mnfsel(): Boolean = mHelper.mnfsel()
}
