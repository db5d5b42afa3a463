package com.lorranix.ngtv.widgets.multileveldrawer.adapter;

/**
 * payload marker that makes the adapter rebind only the payload of an item
 */
public class UpdatePayload {
}
