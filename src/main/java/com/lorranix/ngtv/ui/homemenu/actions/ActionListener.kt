/*
 * Callback contract through which the actions list reports image load results and the selected
 * action.
 */
package com.lorranix.ngtv.ui.homemenu.actions

import com.lorranix.omegatvb2c.domain.model.ActionModel

interface ActionListener {

    fun onImageLoadFailed()

    fun onImageLoaded()

    fun onActionSelected(actionModel: ActionModel)
}
