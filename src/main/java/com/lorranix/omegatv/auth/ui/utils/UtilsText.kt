/*
 * Builds HTML tag pairs and converts HTML strings to Spanned text.
 */
package com.lorranix.omegatv.auth.ui.utils

import android.os.Build
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.Spanned

class UtilsText {
  fun wrapWithFontColor(color: String): Array<String?> {
    // Example: color "#FF0000" gives the opening tag <font color = "#FF0000"> at index 0 and the
    // closing tag </font> at index 1.
    return arrayOf("<font color = \"$color\">", "</font>")
  }

  fun wrapWithBoldFontColor(color: String): Array<String> {
    return arrayOf("<b><font color = \"$color\">", "</font></b>")
  }

  fun fromHtml2(string: String): Spanned {
    // The flag-taking overload exists only from API 24 (N), so older devices use the
    // single-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(string, FROM_HTML_MODE_LEGACY)
    } else {
      Html.fromHtml(string)
    }
  }

   /**
    * Puts a newline before every plus sign, so "A+B" becomes "A", a newline, then "+B".
    */
   fun insertLineBreaksBeforePlus(name: String) = name.replace("+", "\n+")

}
