/*
 * Extends the catalog-item action listener with an onAction callback for a value of type T and
 * keeps the inherited onBack behaviour.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

import com.lorranix.ngtv.catalog.data.CatalogProgramItem
import com.lorranix.ngtv.kinozal.ui.views.SimpleRecyclerView

interface ExtendedActionListener<T> : SimpleRecyclerView.ActionListener<CatalogProgramItem> {
  fun onAction(t: T)

  override fun onBack() = super.onBack()
}
