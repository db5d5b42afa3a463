/*
 * Holds an Android Context passed in at construction and exposes nothing else.
 */
package com.lorranix.ngtv.domain.helpers;

import android.content.Context;

public class ScreenHelper {

	private final Context context;

	public ScreenHelper(Context context) {
		this.context = context;
	}
}
