/*
 * Shows personal honor records in a ListView, or an empty-state layout when there are none. The
 * presenter passes the parsed Grsj response to parseData(), which stores its list in grsjList; the
 * inner HonorAdapter reads that same shared list for its count and rows. parseData() must run
 * after created(), which binds the views it uses.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.haining.Grsj;
import com.yanglaoClient.mvp.util.DialogUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class HonorDelegate extends AppDelegate {

    DialogUtils dialogUtils = new DialogUtils();
    private ListView lv_honor;
    private Grsj.GrsjListBean grsjListBean;
    private ImageView iv_back;
    private String fbdw;
    private String rysj;
    private String count;
    private TextView tv_head;
    private RelativeLayout rl_empty;
    private List<Grsj.GrsjListBean> grsjList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_honor;
    }

    @Override
    public void created() {
        lv_honor = findViewById(R.id.lv_honor);
        iv_back = findViewById(R.id.iv_back);
        rl_empty = findViewById(R.id.rl_empty);
        tv_head = findViewById(R.id.tv_head);

        tv_head.setText("个人荣誉事迹信息");
    }


    /**
     * Rows are built only when the response code is 0; for any other code the screen is left as it
     * was. getGrsjList() must not return null, since its size is read and logged whatever the
     * code.
     */
    public void parseData(Grsj grsj, Context context) {
        grsjList = grsj.getGrsjList();
        if (grsj.getCode() == 0) {
            // After the loop fbdw and rysj hold the last entry's values, which only the log line
            // below reads.
            for (int i = 0; i < grsjList.size(); i++) {
                fbdw = grsjList.get(i).getFbdw();
                rysj = grsjList.get(i).getRysj();
            }
            HonorAdapter mAdapter = new HonorAdapter(context);
            // An empty list hides the ListView, shows rl_empty and also sets it as the list's
            // empty view.
            if (grsjList.size() != 0) {
                lv_honor.setAdapter(mAdapter);
            } else {
                lv_honor.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                lv_honor.setEmptyView(rl_empty);
            }
        }
        Log.e("2222222", grsjList.size() + "==" + fbdw + "===" + rysj);
    }

    /**
     * Reads the delegate's grsjList afresh on each call, so assigning a new list changes the rows
     * it reports.
     */
    public class HonorAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        private ViewHolder holder;

        public HonorAdapter(Context context) {
            this.mContext = context;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return grsjList.size();
        }

        @Override
        public Object getItem(int postition) {
            // Returns the position boxed as an Integer, not the record; callers that need the
            // record must read grsjList.
            return postition;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

        @Override
        public View getView(int postion, View convertView, ViewGroup parent) {

            // A new row inflates item_honor and caches its four TextViews in its tag; a recycled
            // row takes them back from the tag. The holder field is overwritten on each call.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_honor, null);
                holder = new ViewHolder();
                holder.lx = convertView.findViewById(R.id.tv_list);
                holder.sj = convertView.findViewById(R.id.tv_time);
                holder.nr = convertView.findViewById(R.id.tv_conten);
                holder.dw = convertView.findViewById(R.id.tv_jg);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Null or empty fields show as blank text, and the unit text is also trimmed.
            holder.sj.setText(TextUtils.isEmpty(grsjList.get(postion).getTjsj()) ? "" : grsjList.get(postion).getTjsj());
            holder.dw.setText(TextUtils.isEmpty(grsjList.get(postion).getFbdw()) ? "" : grsjList.get(postion).getFbdw().trim());
            holder.nr.setText(TextUtils.isEmpty(grsjList.get(postion).getRysj()) ? "" : grsjList.get(postion).getRysj());
            // Numbers rows from one, e.g. position 0 shows "1. 事迹内容".
            holder.lx.setText((postion+1) + ". 事迹内容");
            return convertView;
        }

        public class ViewHolder {
            TextView lx, sj, nr, dw;
        }
    }
}
