/*
 * Navigation directions whose single action carries its action id and an arguments bundle holding
 * one fixed int under "hashCode".
 */
package com.lorranix.ngtv.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavDirections

class SearchCatalogFragmentDirections private constructor() {
  companion object

  private class ActionSearchToDetail(override val actionId: Int) : NavDirections {
    /**
     * Always 0, so every instance yields the same bundle, hash and string.
     */
    private val hashCode: Int = 0

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("hashCode", this.hashCode)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other?.javaClass != javaClass) {
          return false
      }
      other as ActionSearchToDetail
      // Equality compares only this field, not actionId.
      if (hashCode != other.hashCode) {
          return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      return result
    }

    override fun toString(): String = "ActionSearchToDetail(hashCode=$hashCode)"
  }
}
