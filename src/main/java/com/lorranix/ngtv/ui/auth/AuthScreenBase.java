/*
 * Empty abstract type with no members; it cannot be instantiated directly.
 */
package com.lorranix.ngtv.ui.auth;

public abstract class AuthScreenBase {
}
