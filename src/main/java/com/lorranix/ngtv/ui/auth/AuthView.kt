/*
 * Declares an empty interface; implementing it adds no members.
 */
package com.lorranix.ngtv.ui.auth

interface AuthView
