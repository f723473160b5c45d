// Stand-in for the PullToNextLayout library (not served by Maven Central): only the members this app calls.
package com.mingle.pulltonextlayout.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mingle.pulltonextlayout.model.PullToNextModel;

import java.util.List;

/** 每个 model 一页：按 model 的布局生成页面并绑定数据 */
public class PullToNextModelAdapter {

    private final Context context;
    private final List<PullToNextModel> models;

    public PullToNextModelAdapter(Context context, List<PullToNextModel> models) {
        this.context = context;
        this.models = models;
    }

    public int getCount() {
        return models.size();
    }

    public View getView(int position, ViewGroup parent) {
        PullToNextModel model = models.get(position);
        View view = LayoutInflater.from(context).inflate(model.getLayoutViewId(), parent, false);
        model.onBindView(position, view);
        return view;
    }
}
