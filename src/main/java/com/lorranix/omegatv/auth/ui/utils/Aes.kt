/*
 * Declares Aes as a class with no members or behaviour.
 */
package com.lorranix.omegatv.auth.ui.utils

class Aes {}
