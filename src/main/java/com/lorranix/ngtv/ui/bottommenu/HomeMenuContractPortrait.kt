/*
 * Defines the portrait home menu contract. It has an empty Presenter and a View that shows content
 * or tariffs, opens and collapses the menu, reports authorization, and displays user info or
 * errors.
 */
package com.lorranix.ngtv.ui.bottommenu

import com.lorranix.ngtv.ui.homemenu.HomeMenuContract
import com.lorranix.ngtv.ui.homemenu.item.MenuItem
import com.lorranix.omegatvb2c.domain.model.User

interface HomeMenuContractPortrait {

    interface Presenter {

    }

    interface View {

        fun showMainContent()
        
        fun showTariffs()
        
        var pendingPage: HomeMenuContract.View.Page?

        var menuIsOpen: Boolean

        fun setError(error: Throwable)
        
        fun isAuthorized(): Boolean
        
        fun setOnClickItemListener(clickItemListener: (MenuItem) -> Unit)
        
        fun collapseMenu()
        
        fun openMenuItem(menuItem: MenuItem)

        fun setInfo(user: User?)
    }
}
