/*
 * Turns an add-card tap into a navigation command on the shared command queue, passing the wall
 * box id and true to the add-card leaf page.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.rfidcards.intro

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider

class RfidCardsIntroViewModel(myCarProvider: MyCarProvider) : BaseDialogViewModel(myCarProvider) {

    fun onAddCardClicked(wallboxId: String) {
        commandQueue.send(Command.Navigation.LeafPage.WallboxRfidCardAdd(wallboxId, true))
    }
}
