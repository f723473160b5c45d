/*
 * Callbacks signalling that a WheelView started, and later finished, scrolling.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

public interface OnWheelScrollListener {

	/** 当Wheel开始滚动时，该方法被调用 */
	void onScrollingStarted(WheelView wheel);

	/** 当Wheel滚动结束后，该方法被调用 */
	void onScrollingFinished(WheelView wheel);
}
