/*
 * Declares an empty interface with no members.
 */
package com.lorranix.ngtv.kinozal.ui.presenters

interface SearchCallback
