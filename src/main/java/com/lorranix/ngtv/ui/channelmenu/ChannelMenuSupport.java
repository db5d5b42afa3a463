/*
 * Abstract class with no fields or methods; it declares no behaviour.
 */
package com.lorranix.ngtv.ui.channelmenu;

public abstract class ChannelMenuSupport {
}
