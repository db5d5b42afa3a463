/*
 * Declares an empty presenter class with no state or behavior.
 */
package com.lorranix.ngtv.ui.auth

class AuthPresenter {
}
