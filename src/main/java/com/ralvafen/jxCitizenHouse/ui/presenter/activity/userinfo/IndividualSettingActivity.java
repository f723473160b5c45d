/*
 * Lists the user's menu items for one of four category tabs, lets the user add or delete items,
 * and reorders tab 1 by dragging. Each tab change calls getData with a type string from "1" to
 * "4", and a successful response reaches setAdapter, which builds the adapter and touch helper
 * once and only refreshes the data after that. changeTitle is the only place that sets currentMode
 * and isSorting, and these two fields decide what the title bar's left and right buttons do. In
 * the default mode the right button enters drag mode, and from there it submits the dragged order
 * through sortMenu. Adapter add and delete events call the server and then reload the same tab.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.RadioGroup;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.IndividualEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.callback.OnStartDragListener;
import com.ralvafen.jxCitizenHouse.ui.adapter.callback.PersonalSettingAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.callback.SimpleTouchHelperCallBack;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.IndividualSettingDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 个人设置
 */
public class IndividualSettingActivity extends BaseActivity<IndividualSettingDelegate> implements RadioGroup.OnCheckedChangeListener, OnStartDragListener {

    /**
     * Stays null until the first successful list load, which is why every use outside setAdapter
     * checks it first.
     */
    private PersonalSettingAdapter personalSettingAdapter;
    /**
     * Created together with the adapter, so it is also null before the first load; the drag and
     * swipe flags set on it carry over from one tab to the next.
     */
    private SimpleTouchHelperCallBack simpleTouchHelperCallBack;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The three modes are compared only by equality in this class, never combined as bit flags.
     */
    public static final int MODE_SHOW_DELETE = 0x0008;//编辑管理状态
    public static final int MODE_SHOW_RANGE = 0x0004;//编辑完成状态(拖动排序)
    public static final int MODE_SHOW_ADD = 0x0010;
    /**
     * Starts in DELETE mode to match tab 1, which created loads first; changeTitle is not called
     * at start, so the initial title bar comes from the layout.
     */
    private int currentMode = MODE_SHOW_DELETE;//当前模式(默认)
    /**
     * True only between changeTitle(MODE_SHOW_RANGE) and changeTitle(MODE_SHOW_DELETE); it decides
     * whether the right title button sends the order or enters drag mode.
     */
    private boolean isSorting=false;

    /**
     * Opens the screen only for a logged-in user; otherwise it passes the code "17001" to the
     * login flow and this screen is not started.
     */
    public static void actionActivity(Context context) {
        if(LoginHelp.isLogin(context)){
            Intent intent = new Intent(context, IndividualSettingActivity.class);
            context.startActivity(intent);
        }else{
            LoginHelp.toLogin(context,"17001");
        }

    }


    @Override
    public void created(Bundle savedInstanceState) {
        // The first load is tab 1 ("1"), matching the default DELETE mode.
        getData("1");
        mView.getRecycler().setLayoutManager(new LinearLayoutManager(this));
        mView.getRecycler().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        mView.getRadioGroup().setOnCheckedChangeListener(this);
        mView.getTitleView().setLeftOnclickLister(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In drag mode the left button works as cancel and returns to DELETE mode without
                // calling sortMenu. In the other modes it closes the screen with finish(), which
                // does not go through onBackPressed, so no "get_function" broadcast is sent on
                // this path.
                if (currentMode == MODE_SHOW_RANGE) {
                    changeTitle(MODE_SHOW_DELETE);
                    if (personalSettingAdapter != null) {
                        personalSettingAdapter.setMode(MODE_SHOW_DELETE);
                    }
                } else if (currentMode == MODE_SHOW_ADD) {
                    finish();
                } else if (currentMode == MODE_SHOW_DELETE) {
                    finish();
                }
            }
        });
        mView.getTitleView().setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order sent is the adapter list as it stands after dragging. The mode changes
                // only when the server confirms it. Without a loaded list there is nothing to send.
                if(isSorting && personalSettingAdapter != null){
                    Gson gson = new Gson();
                    String json = gson.toJson(personalSettingAdapter.getList());
                    sortMenu(json);
                }else {
                    // Entering RANGE through changeTitle also enables dragging on the touch
                    // callback once it exists, and sets isSorting so the next tap submits the
                    // order.
                    changeTitle(MODE_SHOW_RANGE);
                    if (personalSettingAdapter != null) {
                        personalSettingAdapter.setMode(MODE_SHOW_RANGE);
                    }
                }
            }
        });
    }

    /**
     * 新建或刷新适配器
     */
    private void setAdapter(final String type, List<IndividualEntity> list) {
        // The ItemTouchHelper is attached to the RecyclerView only once; later loads for any tab
        // reuse the same adapter and callback and only replace the list.
        if (personalSettingAdapter == null) {
            personalSettingAdapter = new PersonalSettingAdapter(this, list);
            simpleTouchHelperCallBack = new SimpleTouchHelperCallBack(personalSettingAdapter);
            itemTouchHelper = new ItemTouchHelper(simpleTouchHelperCallBack);
            itemTouchHelper.attachToRecyclerView(mView.getRecycler());
        } else {
            personalSettingAdapter.refreshData(list);
        }
        // Runs on every load, so the listener always captures the type of the latest load. For
        // example, after tab 3 loads, a delete calls delMenu("3", id), and that in turn reloads
        // tab 3.
        mView.getRecycler().setAdapter(personalSettingAdapter);
        personalSettingAdapter.setChangeStateListener(new PersonalSettingAdapter.ChangeStateListener() {
            @Override
            public void add(String menuId) {
                addMenu(type, menuId);
            }

            @Override
            public void del(String menuId) {
                delMenu(type, menuId);
            }
        });
    }


    /**
     * 用户点击四个tab标签时触发此代码
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // reset hides the right button for every tab; only the tab 1 branch makes it visible
        // again.
        reset();
        switch (id) {
            case R.id.radio1:
                mView.getRadio1().setTextColor(ContextCompat.getColor(this, R.color.white));
                mView.getTitleView().setRightTextVisible(true);
                if (personalSettingAdapter != null) {
                    personalSettingAdapter.setMode(MODE_SHOW_DELETE);
                }
                // Switching to tab 1 also clears isSorting, so an unsent drag order is dropped.
                changeTitle(MODE_SHOW_DELETE);
                // The list request is sent after the mode is set, so the refreshed data appears in
                // the mode already chosen.
                getData("1");
                // On the very first tab change, before any list has loaded, the callback is still
                // null and the flags are not set here.
                if (simpleTouchHelperCallBack != null) {
                    simpleTouchHelperCallBack.setCanSwipe(false);
                    simpleTouchHelperCallBack.setCanDrag(false);
                }
                break;
            case R.id.radio2:
                mView.getRadio2().setTextColor(ContextCompat.getColor(this, R.color.white));
                if (personalSettingAdapter != null) {
                    personalSettingAdapter.setMode(MODE_SHOW_ADD);
                }
                // ADD mode leaves isSorting unchanged but hides the right button, so sorting cannot
                // be triggered from tabs 2 to 4.
                changeTitle(MODE_SHOW_ADD);
                // Tabs 2, 3 and 4 differ only in the radio button they highlight and the type
                // string they request.
                getData("2");
                if (simpleTouchHelperCallBack != null) {
                    simpleTouchHelperCallBack.setCanSwipe(false);
                    simpleTouchHelperCallBack.setCanDrag(false);
                }
                break;
            case R.id.radio3:
                mView.getRadio3().setTextColor(ContextCompat.getColor(this, R.color.white));
                if (personalSettingAdapter != null) {
                    personalSettingAdapter.setMode(MODE_SHOW_ADD);
                }
                changeTitle(MODE_SHOW_ADD);
                getData("3");
                if (simpleTouchHelperCallBack != null) {
                    simpleTouchHelperCallBack.setCanSwipe(false);
                    simpleTouchHelperCallBack.setCanDrag(false);
                }
                break;
            case R.id.radio4:
                mView.getRadio4().setTextColor(ContextCompat.getColor(this, R.color.white));
                if (personalSettingAdapter != null) {
                    personalSettingAdapter.setMode(MODE_SHOW_ADD);
                }
                changeTitle(MODE_SHOW_ADD);
                getData("4");
                if (simpleTouchHelperCallBack != null) {
                    simpleTouchHelperCallBack.setCanSwipe(false);
                    simpleTouchHelperCallBack.setCanDrag(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 复位选择器文字颜色并隐藏排序按钮。
     */
    private void reset() {
        // Every tab returns to the same inactive color before the chosen one is set to white.
        mView.getRadio1().setTextColor(ContextCompat.getColor(this, R.color.TextColor3));
        mView.getRadio2().setTextColor(ContextCompat.getColor(this, R.color.TextColor3));
        mView.getRadio3().setTextColor(ContextCompat.getColor(this, R.color.TextColor3));
        mView.getRadio4().setTextColor(ContextCompat.getColor(this, R.color.TextColor3));
        mView.getTitleView().setRightTextVisible(false);
    }

    /**
     * 切换标题
     */
    private void changeTitle(int status) {
        // currentMode is stored before the title changes so that the left button handler sees the
        // new mode.
        currentMode = status;
        switch (status) {
            case MODE_SHOW_ADD:
                // ADD mode changes neither isSorting nor the drag flag; the tab handlers turn off
                // drag and swipe on their own.
                Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_arrow_left_gray);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                mView.getTitleView().setLeftImageVisible(true,drawable1);
                mView.getTitleView().setLeftText("返回");
                mView.getTitleView().setContentVisible(true);
                mView.getTitleView().setRightTextVisible(false);
                break;
            case MODE_SHOW_RANGE://完成状态(可拖动排序)
                // In drag mode the back arrow and the title content are hidden, and the left text
                // becomes a cancel action.
                mView.getTitleView().setLeftImageVisible(false,null);
                mView.getTitleView().setLeftText("取消");
                mView.getTitleView().setContentVisible(false);
                mView.getTitleView().setRightTextVisible(true);
                if (simpleTouchHelperCallBack != null) {
                    simpleTouchHelperCallBack.setCanDrag(true);
                }
                mView.getTitleView().setRightTvText("完成");
                isSorting = true;
                break;
            case MODE_SHOW_DELETE://管理状态
                Drawable drawable = ContextCompat.getDrawable(this,R.mipmap.icon_arrow_left_gray);
                // Bounds are set from the drawable's minimum size before it is handed to the title
                // view.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mView.getTitleView().setLeftImageVisible(true,drawable);
                mView.getTitleView().setLeftText("返回");
                mView.getTitleView().setContentVisible(true);
                mView.getTitleView().setRightTextVisible(true);
                // Turning drag off here means returning to DELETE, whether by cancel, by a tab
                // change or by a successful sort, always stops dragging.
                if (simpleTouchHelperCallBack != null) {
                    simpleTouchHelperCallBack.setCanDrag(false);
                }
                mView.getTitleView().setRightTvText("排序");
                isSorting = false;
                break;
        }
    }

    @Override
    public void startToDrag(RecyclerView.ViewHolder holder) {
        // itemTouchHelper is created only in setAdapter, so this must not be reached before the
        // first successful load.
        itemTouchHelper.startDrag(holder);
    }


    /**
     * 获取数据
     */
    private void getData(final String type) {
        // The dialog is closed on success, on a server failure and on a network error.
        showRequestDialog("获取列表中...", false, false);
        // The app version code is sent as a decimal string along with the type.
        String verCode = LoginActivity.getAppVersionCode(IndividualSettingActivity.this) + "";
        PersonalBiz.getMenu(IndividualSettingActivity.this, type, verCode, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // The items are read from the "menuList" array of the response and become the
                    // whole list shown.
                    List<IndividualEntity> list = data.getArrayData("menuList", IndividualEntity.class);
                    setAdapter(type, list);
                } else {
                    alert(data.getMessage());
                }
                closeRequestDialog();
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }

    /**
     * 添加功能
     */
    private void addMenu(final String type, String tm_menu_id) {
        // On success the same tab is reloaded so the list reflects the server. On failure only the
        // message is shown and the list is not reloaded.
        PersonalBiz.addMenu(this, tm_menu_id, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    alert("添加成功");
                    getData(type);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                alert(data.getMessage());
            }
        });
    }

    /**
     * 删除功能
     */
    private void delMenu(final String type, String tm_menu_id) {
        // Works the same way as addMenu but calls the delete endpoint.
        PersonalBiz.delMenu(this, tm_menu_id, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    alert("删除成功");
                    getData(type);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                alert(data.getMessage());
            }
        });
    }

    /**
     * 排序功能
     */
    private void sortMenu(String json) {
        // On success the screen goes back to DELETE mode. On failure or error it stays in drag
        // mode with isSorting true, so tapping the right button again resends the same order.
        PersonalBiz.sortMenu(this, json, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    alert("排序成功");
                    changeTitle(MODE_SHOW_DELETE);
                    if (personalSettingAdapter != null) {
                        personalSettingAdapter.setMode(MODE_SHOW_DELETE);
                    }
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                alert(data.getMessage());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The "get_function" broadcast is sent only when back is pressed, after the superclass has
        // handled it, and never when the title button calls finish().
        super.onBackPressed();
        Intent it =new Intent("get_function");
        sendBroadcast(it);
    }
}
