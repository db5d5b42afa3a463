package com.lorranix.ngtv.exoplayer.listeners

/** A listener interface to get notifications when decoder video does not match media video */
interface OnExceedsCapabilitiesVideoCallback {

	/**
	 * Called when the video exceeds the decoding capabilities of the device.
	 *
	 * @param userApprove to proceed
	 * @param userCancel to release
	 */
	fun onExceedsCapabilitiesVideo(userApprove: () -> Unit, userCancel: () -> Unit)
}
