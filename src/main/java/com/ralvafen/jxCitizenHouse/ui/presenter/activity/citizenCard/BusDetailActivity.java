/*
 * Shows one bus line in two directions: a web map of its stations and a two-page pager of station
 * lists, under a panel that can be dragged open. created reads the position and raw line JSON from
 * the intent, sizes the layouts and installs the drag handler in intoViews, then fetches station
 * data by line id. When that arrives, fillViewPager builds one BusFragment per direction, converts
 * both station lists into BusMapEntity lists and sends the down list to the web page. Later
 * touches on the top layout switch the map between upList and downList. The two lists stay empty
 * until that fetch succeeds.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ralvafen.jxCitizenHouse.core.entity.FragmentEntity;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.BusMapEntity;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLocationEntity;
import com.ralvafen.jxCitizenHouse.core.http.MapBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.MyFragmentAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.BusFragment;
import com.ralvafen.jxCitizenHouse.ui.view.activity.BusDetailDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.MyScrollView;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class BusDetailActivity extends BaseActivity<BusDetailDelegate> {
    /**
     * Net vertical drag in raw pixels since the last ACTION_DOWN; negative means the finger moved
     * up.
     */
    private int offsetsum = 0;
    /**
     * Only y is used; it holds the raw y of the previous touch event so each move can be turned
     * into a delta.
     */
    private Point point = new Point();
    /**
     * True while the panel rests at the open position (screenHeight minus 80dp), false while it
     * rests at scroll 0.
     */
    private boolean isOpen = false;
    /**
     * Usable height in pixels, set once in intoViews. It is the base for both layout heights and
     * for the open scroll offset.
     */
    private int screenHeight = 0;
    private String url = "file:///android_asset/buslines.html";
    int position = 0;
    private List<BusMapEntity> downList = new ArrayList<>();
    private List<BusMapEntity> upList = new ArrayList<>();

    public static void actionActivity(Context context, String reponse, String id, int position) {
        Intent it = new Intent(context, BusDetailActivity.class);
        it.putExtra("reponse", reponse);
        it.putExtra("id", id);
        it.putExtra("position", position);
        context.startActivity(it);
    }


    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        mView.setData(getIntent().getStringExtra("reponse"), position);
        intoViews();
        getLocation();
    }


    /*
     * 填充fragmentViewPager内容
     */
    private void fillViewPager(String response) {
        List<FragmentEntity> mListFragmentEntity = new ArrayList<>();
        BusFragment fragment1 = new BusFragment();
        BusFragment fragment2 = new BusFragment();

        Bundle it = new Bundle();
        it.putString("response", response);
        it.putString("up", "1");
        Bundle it2 = new Bundle();
        it2.putString("response", response);
        it2.putString("up", "0");
        fragment1.setArguments(it);
        fragment2.setArguments(it2);

        mListFragmentEntity.add(getFragmentEntity(fragment1, "2"));
        mListFragmentEntity.add(getFragmentEntity(fragment2, "3"));

        // setCurrentItem(0) together with the down list sent at the end keeps page 0 and the map
        // in step from the start.
        mView.getViewPager().setAdapter(new MyFragmentAdapter(this, mListFragmentEntity));
        mView.getViewPager().setCurrentItem(0);
        mView.getViewPager().setOffscreenPageLimit(1);
        Gson gson = new Gson();
        MapLocationEntity entity = gson.fromJson(response, MapLocationEntity.class);
        int i;
        // Each station keeps its coordinates as strings and its name. The down and up lists are
        // filled in the order the reply gives them.
        for (i = 0; i < entity.getDownList().size(); i++) {
            BusMapEntity entity1 = new BusMapEntity();
            entity1.setLat(String.valueOf(entity.getDownList().get(i).getLatitude()));
            entity1.setLon(String.valueOf(entity.getDownList().get(i).getLongitude()));
            entity1.setName(entity.getDownList().get(i).getStationName());
            downList.add(entity1);
        }

        for (i = 0; i < entity.getUpList().size(); i++) {
            BusMapEntity entity1 = new BusMapEntity();
            entity1.setLat(String.valueOf(entity.getUpList().get(i).getLatitude()));
            entity1.setLon(String.valueOf(entity.getUpList().get(i).getLongitude()));
            entity1.setName(entity.getUpList().get(i).getStationName());
            upList.add(entity1);
        }

        mView.setDataUrl(url, gson.toJson(downList));
    }

    /**
     * 计算高度，设置布局高度及滑动
     */
    private void intoViews() {
        // For example, on a 1920-pixel display at density 3 with a 72-pixel status bar,
        // screenHeight is 1848. The top layout gets 1848 - 138 = 1710 and the bottom layout gets
        // 1848 - 240 - 138 = 1470.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mView.getmTopLayout().getLayoutParams();
        // For this one manufacturer string, another 46dp is taken off.
        if ("Meizu".equals(android.os.Build.MANUFACTURER)) {
            screenHeight = measureHeight() - getStatusBarHeight(this) - dip2px(this, 46);
        } else {
            screenHeight = measureHeight() - getStatusBarHeight(this);
        }
        int height = dip2px(this, 46);
        lp.height = screenHeight - height;
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) mView.getmBottomLayout().getLayoutParams();
        lp2.height = screenHeight - dip2px(this, 80) - height;
        mView.getmBottomLayout().setLayoutParams(lp2);
        mView.getmTopLayout().setLayoutParams(lp);
        mView.getmTopLayout().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        point.y = (int) event.getRawY();
                        offsetsum = 0;
                        // The x from getX is in pixels relative to the view, so the split at 600
                        // lands at a different share of the width on each screen. A press right of
                        // it shows page 1 with the up stations, any other press shows page 0 with
                        // the down stations.
                        if (event.getX() > 600) {
                            mView.getViewPager().setCurrentItem(1);
                            Gson gson = new Gson();
                            mView.setDataUrl(url, gson.toJson(upList));
                        } else {
                            Gson gson = new Gson();
                            mView.getViewPager().setCurrentItem(0);
                            mView.setDataUrl(url, gson.toJson(downList));
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int y = (int) event.getRawY();
                        // The scroll moves opposite to the finger: dragging up by 50 pixels gives
                        // offsety -50, scrollBy(0, 50), and 50 is subtracted from offsetsum.
                        int offsety = y - point.y;
                        offsetsum += offsety;
                        point.y = (int) event.getRawY();
                        mView.getmScrollView().scrollBy(0, -offsety);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Snap rules on release. While closed, an upward drag of more than 300
                        // pixels (offsetsum below -300) opens the panel, and anything else, a
                        // plain tap included, keeps it closed. While open, a downward drag of more
                        // than 300 closes it, and anything else keeps it open. For example, closed
                        // with offsetsum -400 opens, and open with 350 closes.
                        if (offsetsum > 0) {
                            if (isOpen) {
                                if (offsetsum > 300) {
                                    mView.getmScrollView().smoothScrollTo(0, 0);
                                    isOpen = false;
                                } else {
                                    // A short downward drag while open goes back to the open
                                    // rest position, screenHeight minus 80dp.
                                    mView.getmScrollView().smoothScrollTo(0, screenHeight - dip2px(BusDetailActivity.this, 80));
                                    isOpen = true;
                                }
                            } else {
                                mView.getmScrollView().smoothScrollTo(0, 0);
                                isOpen = false;
                            }
                        } else {
                            if (!isOpen) {
                                if (offsetsum < -300) {
                                    mView.getmScrollView().smoothScrollTo(0, screenHeight - dip2px(BusDetailActivity.this, 80));
                                    isOpen = true;
                                } else {
                                    mView.getmScrollView().smoothScrollTo(0, 0);
                                    isOpen = false;
                                }
                            } else {
                                mView.getmScrollView().smoothScrollTo(0, screenHeight - dip2px(BusDetailActivity.this, 80));
                                isOpen = true;
                            }

                        }
                        break;
                }
                // Every event is consumed, so the views under the top layout never receive these
                // touches.
                return true;
            }
        });
        mView.getmScrollView().setOnScrollChangedListeneer(new MyScrollView.OnScrollChangedListeneer() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Only prints the scroll positions; nothing else reacts to scrolling.
                System.out.println(l + "--" + t + "--" + oldl + "--" + oldt);
            }
        });

        mView.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the underline under the selected page label, whether the page changed by
                // swipe or by the touch handler above.
                if (position == 0) {
                    mView.getmUnderLine1().setVisibility(View.VISIBLE);
                    mView.getmUnderLine2().setVisibility(View.INVISIBLE);
                } else {
                    mView.getmUnderLine2().setVisibility(View.VISIBLE);
                    mView.getmUnderLine1().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 通过fragment，标记得到FragmentEntity
     */
    private FragmentEntity getFragmentEntity(Fragment fragment, String label) {
        // Labels "2" and "3" are passed through to MyFragmentAdapter as given.
        FragmentEntity fe = new FragmentEntity();
        fe.setFragmentLabel(label);
        fe.setmFragment(fragment);
        return fe;
    }

    public int measureHeight() {
        WindowManager wManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wManager.getDefaultDisplay().getMetrics(dm);
        // Full display height in pixels from the default display's metrics.
        return dm.heightPixels;
    }

    public int getStatusBarHeight(Context context) {
        // Returns 0 if the reflective lookup of the internal status_bar_height resource fails,
        // which leaves screenHeight as the whole display.
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            int x = Integer.parseInt(c.getField("status_bar_height").get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return statusBarHeight;
    }

    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 46dp at density 2.75 is
        // 126.5, plus 0.5 is 127.0, so the result is 127.
        return (int) (dipValue * scale + 0.5f);
    }

    private boolean hasSmartBar() {
        // Scans the public methods of Build for one named hasSmartBar and invokes it statically;
        // returns false if there is no such method or the call throws.
        try {
            // 通过反射查找并调用Build.hasSmartBar()
            Method[] methods = Class.forName("android.os.Build").getMethods();
            for (Method method : methods) {
                if (method.getName().equals("hasSmartBar")) {
                    return (Boolean) method.invoke(null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void getLocation() {
        // The dialog opens before the request, and both callback paths close it.
        showRequestDialog("", false, false);
        MapBiz.getBusLocation(this, getIntent().getStringExtra("id"), new MyRequestClient.MapCallback() {
            @Override
            public void mapCallback(String response) throws JSONException, IOException, ClassNotFoundException {
                // The dialog closes only after the pager and lists are built; if parsing throws,
                // closeRequestDialog is never reached.
                fillViewPager(response);
                closeRequestDialog();
            }

            @Override
            public void mapError() {
                closeRequestDialog();
            }
        });

    }
}
