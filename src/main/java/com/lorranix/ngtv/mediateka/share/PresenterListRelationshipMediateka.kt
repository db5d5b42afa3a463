/*
 * Base presenter for a mediateka screen built from a parent and a child expandable list drawer.
 * Its nested listener classes are attached to drawer levels and list items. They turn those
 * callbacks into calls on the presenter, either to base PresenterListRelationship methods or to
 * the open hooks declared here, which do nothing until a subclass overrides them. Each nested
 * listener holds a lateinit presenter that must be assigned before its first callback.
 */
package com.lorranix.ngtv.mediateka.share

import com.lorranix.ngtv.mediateka.ui.views.MediatekaView
import com.lorranix.ngtv.widgets.multileveldrawer.adapter.viewholder.ExpandableViewHolder
import com.lorranix.ngtv.widgets.multileveldrawer.content.DrawerLevelInteractor
import com.lorranix.ngtv.widgets.multileveldrawer.content.ExpandableListDrawer
import com.lorranix.ngtv.widgets.multileveldrawer.presenter.PresenterListRelationship
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.OnActionListItemListener
import com.lorranix.ngtv.widgets.multileveldrawer.recyclerview.SelectorManager

abstract class PresenterListRelationshipMediateka<T : Any, V> :
    PresenterListRelationship<T, V>() {

    /**
     * Readable from outside, but only this class can assign it; it starts as null.
     */
    var view: MediatekaView? = null
        private set

    /**
     * Optional callback with five nullable arguments. Like view, only this class can assign it,
     * while subclasses may read and invoke it.
     */
    protected var callback: ((String?, Boolean?, Float?, Boolean?, Boolean?) -> Unit)? = null
        private set

    /** The primary (parent) and secondary (child) list levels. */
    protected val parent: ExpandableListDrawer<*> get() = primaryListDrawer
    protected val child: ExpandableListDrawer<*> get() = secondaryListDrawer

    /**
     * Hook run when the child content level reports it is closing (see
     * ChildContentListener.onClosing).
     */
    protected open fun onChildDrawerOpened() {
        //nothing
    }

    protected open fun onChildContentOpened() {
        //nothing
    }

    /**
     * Hook run from ChildDrawerListener when the child drawer starts opening.
     */
    protected open fun onChildDrawerOpening() {
        //nothing
    }

    /**
     * Hook run when the child drawer level is hidden.
     */
    protected open fun onChildDrawerClosed() {
        //nothing
    }

    /**
     * Public, unlike the child hooks. ParentDrawerListener runs it when the parent level returns
     * to back.
     */
    open fun onParentCollapsed() {
        //nothing
    }

    /**
     * Run by ParentDrawerListener when the parent level is shown.
     */
    open fun onParentOpened() {
        //nothing
    }

    /**
     * Run by ChildDrawerListener when the child drawer level is closing.
     */
    protected open fun onChildDrawerExpanded() {
        //nothing
    }

    //Парень смотрит на детский контент
    class ChildContentListener : DrawerLevelInteractor.DrawerLevelListener<Any> {
        /**
         * Must be set before the level fires. Opening goes to onChildContentOpened, back to
         * onSecondaryLevelClosed and closing to onChildDrawerOpened; the other events are ignored.
         */
        lateinit var presenter: PresenterListRelationshipMediateka<*, *>

        override fun onOpening() {
            //смотрит на контент
            presenter.onChildContentOpened()
        }

        override fun onExpand(item: Any) {
        }

        override fun onReturnToBack() {
            presenter.onSecondaryLevelClosed()
        }

        override fun onGainFocus() {
        }

        override fun onClosing() {
            presenter.onChildDrawerOpened()
        }

        override fun onLossFocus() {
        }

        override fun onCloseOwnChild() {
        }
    }


    //Парень чет там выбирает в боковом списке внутри детей
    class ChildDrawerListener : DrawerLevelInteractor.DrawerLevelListener<Any> {
        /**
         * Listener for the child drawer level. Opening, expand, back, closing and hidden are
         * forwarded, while focus and own-child events are ignored.
         */
        lateinit var presenter: PresenterListRelationshipMediateka<*, *>

        override fun onOpening() {
            presenter.onChildDrawerOpening()
            //смотрит на ребенка
        }

        /**
         * Expanding any item, whatever it is, shows the secondary level.
         */
        override fun onExpand(item: Any) {
            //выбрал тайтл
            presenter.onSecondaryLevelShown()
        }

        override fun onReturnToBack() {
            //дальше в гавное меню тапнул
            presenter.onSecondaryLevelClosed()
        }

        override fun onGainFocus() {
        }

        override fun onClosing() {
            //закрывает детский уровень для перехода к уровню контента
            presenter.onChildDrawerExpanded()
        }

        override fun onLossFocus() {
        }

        override fun onCloseOwnChild() {
        }

        override fun onHidden() {
            presenter.onChildDrawerClosed()
        }

    }


    //листенеры для уровней основного

    //Парень чет там выбирает в первом меню
    class ParentDrawerListener : DrawerLevelInteractor.DrawerLevelListener<Any> {
        /**
         * Listener for the parent level. Opening calls onLevelTwoOpened and closing calls
         * onLevelOneOpened, while focus and expand events are ignored.
         */
        lateinit var presenter: PresenterListRelationshipMediateka<*, *>

        override fun onOpening() {
            //все еще на уроввне один
            presenter.onLevelTwoOpened()
        }

        override fun onExpand(item: Any) {
        }

        override fun onReturnToBack() {
            //далек лево на главную кнопку нажал
            presenter.onParentCollapsed()
        }

        override fun onShown() {
            presenter.onParentOpened()
        }

        override fun onGainFocus() {
        }

        override fun onClosing() {
            //заговорил с ребенком
            presenter.onLevelOneOpened()
        }

        override fun onLossFocus() {
            //на этом уровне мы потеряли активность
        }

        /**
         * Closing the parent's own child closes the tertiary level through the base presenter.
         */
        override fun onCloseOwnChild() {
            //клик был по уже выбранному или шаринг
            presenter.onTertiaryLevelClosed()
        }
    }


    class ParentOnActionItem : OnActionListItemListener<Any> {
        /**
         * Forwards list-item actions as follows: focused to onItemFocusLost, selected to
         * onItemKeyDown, expanded to onItemExpand, collapsed to onItemFocusGained and long-pressed
         * to onItemSelected. The presenter must be set first.
         */
        lateinit var presenter: PresenterListRelationshipMediateka<*, *>

        override fun onItemFocused(
            item: Any?,
            viewHolder: ExpandableViewHolder<*>,
            selectorManager: SelectorManager<*>
        ) {
            presenter.onItemFocusLost(item, viewHolder, selectorManager)
        }

        override fun onItemSelected(
            item: Any?,
            viewHolder: ExpandableViewHolder<*>,
            selectorManager: SelectorManager<*>
        ) {
            presenter.onItemKeyDown(item, viewHolder, selectorManager)
        }

        override fun onItemExpanded(
            item: Any?,
            viewHolder: ExpandableViewHolder<*>,
            selectorManager: SelectorManager<*>
        ) {
            presenter.onItemExpand(item, viewHolder, selectorManager)
        }

        override fun onItemCollapsed(
            item: Any?,
            viewHolder: ExpandableViewHolder<*>,
            selectorManager: SelectorManager<*>
        ) {
            presenter.onItemFocusGained(item, viewHolder, selectorManager)
        }

        override fun onItemLongPressed(
            item: Any?,
            viewHolder: ExpandableViewHolder<*>,
            selectorManager: SelectorManager<*>
        ) {
            presenter.onItemSelected(item, viewHolder, selectorManager)
        }
    }
}
