package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

/**
 * Wheel clicked listener interface.
 * < p/>
 * The callback is invoked to indicate an item in the wheel was clicked.
 */
public interface OnWheelClickedListener {
    /**
     * 当Wheel中的item自己被点击时，该方法被调用
     * @param wheel the wheel view
     *
     * @param itemIndex the index of clicked item
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
