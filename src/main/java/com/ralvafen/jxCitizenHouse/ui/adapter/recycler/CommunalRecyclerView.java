/*
 * An empty LinearLayout subclass whose three constructors only pass their arguments to the parent,
 * so it can be built in code or inflated from XML, with or without a style attribute.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CommunalRecyclerView extends LinearLayout{


    public CommunalRecyclerView(Context context) {
        super(context);
    }

    public CommunalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommunalRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
