/*
 * Pairs the program-info View, which shows an InfoTelecast, hides itself or shows a Program, with
 * a Presenter that loads programs and binds or unbinds that View.
 */
package com.lorranix.ngtv.ui.channelmenu.infotelecast

import com.lorranix.ngtv.data.models.epg.Program

interface InfoTelecastContract {

    interface View {
        fun showInfo(infoTelecast: InfoTelecast)
        fun hideView()
        fun showProgram(program: Program)
    }
    interface Presenter {
        fun loadProgram(program: Program)
        fun onWatchNow()
        fun bindView(viewInfoTelecast: View)
        fun unbindView()
        fun requestDetails(success: () -> Unit)
    }
}
