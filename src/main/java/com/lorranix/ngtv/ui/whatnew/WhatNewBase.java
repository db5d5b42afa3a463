/*
 * Declares an abstract class with no members of its own.
 */
package com.lorranix.ngtv.ui.whatnew;

public abstract class WhatNewBase {
}
