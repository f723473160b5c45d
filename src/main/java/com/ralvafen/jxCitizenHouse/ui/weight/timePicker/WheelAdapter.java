package com.ralvafen.jxCitizenHouse.ui.weight.timePicker;

/**
 * Wheel adapter interface
 */
public interface WheelAdapter<T> {

    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets index of item
     *
     * @param item the item of wheel
     * @return index the item index;
     */

    int indexOf(T item);

}
