/*
 * Presenter contract for BaseView types; implementers must provide unbindView.
 */
package com.lorranix.ngtv.mvp.base

interface IPresenter<in V : BaseView> {

    fun unbindView()

}
