package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

/**
 * Text-based adapter; getMaximumLength counts characters, not pixels, for measuring width.
 */
public interface WheelAdapter {

	/**
	 * 获取条目数量
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * 获取可用的文本条目
	 * 
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);

	/**
	 * 获取最大的 length of item (in characters)
	 * 测量视图的宽度取决于最长项
	 * 
	 * @return the maximum length of wheel item texts
	 */
	public int getMaximumLength();
}
