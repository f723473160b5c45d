// Stand-in for the PullToNextLayout library (not served by Maven Central): only the members this app calls.
package com.mingle.pulltonextlayout.model;

import android.view.View;

/** 一页的数据：给出页面布局，并把数据填进布局 */
public abstract class PullToNextModel {

    public PullToNextModel() {
    }

    public abstract int getLayoutViewId();

    public void onBindView(int position, View view) {
    }
}
