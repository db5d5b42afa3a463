package com.lorranix.ngdialogs

/** A helper enum for easily checking which button was pressed. */
enum class WhichButton(val index: Int) {
  /**
   * These indices must match fromIndex; change both together when adding or reordering buttons.
   */
  POSITIVE(0), NEGATIVE(1), NEUTRAL(2);

  companion object {
    /** Returns the [WhichButton] at the given [index] or throws. */
    fun fromIndex(index: Int) = when (index) {
      0 -> POSITIVE
      1 -> NEGATIVE
      2 -> NEUTRAL
      else -> throw IndexOutOfBoundsException("$index is not an action button index.")
    }
  }
}
