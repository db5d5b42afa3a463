/*
 * Declares an abstract class with no fields, constructors or methods.
 */
package com.lorranix.ngtv.ui.screen.paidcontent;

public abstract class PaidContentBaseTwo {
}
