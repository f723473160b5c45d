package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

/**
 * Gets both the previous and the new current item, so listeners need not track state.
 */
public interface OnWheelChangedListener {

	/**
	 * 当Wheel中的item被改变时，该方法被调用
	 * 
	 * @param wheel the wheel view whose state has changed
	 * @param oldValue the old value of current item
	 * @param newValue the new value of current item
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
