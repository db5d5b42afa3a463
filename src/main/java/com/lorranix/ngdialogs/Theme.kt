package com.lorranix.ngdialogs

import android.content.Context
import androidx.annotation.CheckResult
import androidx.annotation.StyleRes
import com.lorranix.ngdialogs.utils.isColorDark
import com.lorranix.ngdialogs.utils.resolveColor

/** Values for theming the dialog. */
enum class Theme(@StyleRes val styleRes: Int) {
  LIGHT(R.style.NGDialog_Light),
  DARK(R.style.NGDialog_Dark);

  companion object {
    /** A helper function for determining which theme to use based on contextual colors. */
    @CheckResult fun inferFromContext(context: Context): Theme {
      // Dark primary text implies a light background, so LIGHT is chosen; light text picks DARK.
      return if (isColorDark(resolveColor(context, attr = android.R.attr.textColorPrimary))) Theme.LIGHT
        else Theme.DARK
    }
  }
}
