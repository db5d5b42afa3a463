package com.lorranix.common.extensions

/**
 * Empty class whose companion object also has no members.
 */
class FormattingExtension {

    companion object
}
