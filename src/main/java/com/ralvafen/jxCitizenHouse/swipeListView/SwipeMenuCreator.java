/*
 * Callback interface with a single method that receives a SwipeMenu for the implementer to fill
 * in.
 */
package com.ralvafen.jxCitizenHouse.swipeListView;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
