/*
 * Shows one person's credit record. created() looks up the views and sets the header text,
 * bindEvent() routes the back button and the two info panels to the presenter, and parseData()
 * fills the views from a CustomerInfo. The score text sets the colour of the grade label from
 * SesameCreditPanel's colour constants, and the photo arrives as a Base64 string that ImageUtils
 * turns into a bitmap.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.haining.CustomerInfo;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.SesameCreditPanel;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CreditInfoSearchDelegate extends AppDelegate{
    private ImageView iv_back;
    private TextView tv_name;
    private SimpleDraweeView iv_person;
    private TextView tv_sfzh;
    private TextView tv_xyfs;
    private TextView tv_head;
    private TextView tv_csrq;
    private TextView tv_xydj;
    private TextView tv_fy;
    private RelativeLayout rl_customerhonorinfo;
    private RelativeLayout rl_customerinfo;



    @Override
    public int getLayoutId() {
        return R.layout.activity_query;
    }

    @Override
    public void created() {
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);
        tv_csrq = findViewById(R.id.tv_csrq);
        tv_name = findViewById(R.id.tv_name);
        iv_person = findViewById(R.id.iv_person);
        tv_sfzh = findViewById(R.id.tv_sfzh);
        tv_xyfs = findViewById(R.id.tv_xyfs);
        tv_xydj = findViewById(R.id.tv_xydj);
        tv_fy = findViewById(R.id.tv_fy);
        rl_customerinfo = findViewById(R.id.rl_customerinfo);
        rl_customerhonorinfo = findViewById(R.id.rl_customerhonorinfo);

        tv_head.setText("信用信息查询");
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,iv_back, rl_customerhonorinfo, rl_customerinfo);
    }

    public void parseData(CustomerInfo customerInfo) {
        String xyfs = customerInfo.getXyfs();
        String xyys = customerInfo.getXyys();
        String[] split = null;
        if (xyys !=null){
           // The parenthesis is escaped because split takes a regex; only the text before the
           // first parenthesis is shown as the grade, so "ABC(x)" displays "ABC".
           split = xyys.split("\\(");
        }
        // Each band excludes its lower bound and includes its upper: 550 gets the first colour,
        // 551 the second, and 600 falls in (550, 650]. A score of 0 or below, a score above 1000,
        // or a non-numeric score leaves the label colour as it was.
        if (isNum(xyfs)){
            int xyfsInt = Integer.parseInt(xyfs);
            if(xyfsInt>0&&xyfsInt<=550 ){
                tv_xydj.setTextColor(SesameCreditPanel.startGradientColor);
            }else if(xyfsInt>550&&xyfsInt<=650){
                tv_xydj.setTextColor(SesameCreditPanel.secondColor);
            }else if(xyfsInt>650&&xyfsInt<=750){
                tv_xydj.setTextColor(SesameCreditPanel.thirdColor);
            }else if(xyfsInt>750&&xyfsInt<=800){
                tv_xydj.setTextColor(SesameCreditPanel.fourthColor);
            }else if(xyfsInt>800&&xyfsInt<=1000){
                tv_xydj.setTextColor(SesameCreditPanel.endGradientColor);
            }
        }
        tv_name.setText(customerInfo.getName());
        tv_csrq.setText(customerInfo.getCsrq());
        tv_sfzh.setText(customerInfo.getSfzh());
        tv_xyfs.setText(customerInfo.getXyfs());
        // split can return an empty array, for example when xyys is just "(", so the length is
        // checked before reading index 0; a null xyys leaves the grade text unchanged.
        if (split!=null&&split.length!=0) {
            tv_xydj.setText(split[0]);
        }
        tv_fy.setText(customerInfo.getHyzk());
        iv_person.setImageBitmap(ImageUtils.getBitmapByBase64(customerInfo.getRkzp()));
    }
    /**
     * Matches an optional sign followed by digits, so Integer.parseInt gets no decimal, empty
     * string or lone sign. Null does not match.
     */
    public static boolean isNum(String str) {
        return str != null && str.matches("^[-+]?[0-9]+$");
    }
}
