/*
 * Reports whether a string contains any non-whitespace character.
 */
package com.lorranix.ngtv.domain.interactors

internal object NonBlankCheck : (String) -> Boolean {
    override operator fun invoke(text: String): Boolean = text.isNotBlank()
}
