/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.lorranix.ngtv.domain.helpers;

public abstract class HelperBase {
}
