/*
 * Shows one medical payment row: a label, the contribution base, the personal and company amounts,
 * and an arrow image. The label may come from the med_label attribute. setData later overwrites
 * that label with the record's kind and fills in the amounts, showing -- for empty values. The
 * arrow stays as the layout sets it until either arrow method is called.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.yanglaoClient.mvp.util.core.StringUtils;

/**
 * 缴费的医疗
 */
public class MedicalChildView extends FrameLayout {
    private String itemText;
    private TextView mItemName;
    private ImageView rightImage;

    public MedicalChildView(Context context) {
        super(context);
        intoViews();
    }

    public MedicalChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intoViews();
    }

    public MedicalChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute is read before intoViews because intoViews copies itemText into the label.
        // The other constructors leave itemText null, so their label starts empty.
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.medical);
        itemText=typedArray.getString(R.styleable.medical_med_label);
        typedArray.recycle();
        intoViews();
    }

    private void intoViews() {
        LayoutInflater inflater=LayoutInflater.from(getContext());
        View view=inflater.inflate(R.layout.view_medical_item,null);
        addView(view);
        mItemName=((TextView)findViewById(R.id.mItemName));
        rightImage=findViewById(R.id.right_image);
        mItemName.setText(itemText);
    }

    public void setData(PaymentEntity.PaymentListBean.JfListBean jfListBean){
        setText((TextView)findViewById(R.id.base),jfListBean.getBase());
        setText((TextView)findViewById(R.id.mItemName),jfListBean.getKind());
        setText((TextView)findViewById(R.id.personal_jf),jfListBean.getPersonal_jf());
        setText((TextView)findViewById(R.id.company_jf),jfListBean.getCompany_jf());
    }

    private void setText(TextView textView,String msg){
        // Values that StringUtils.isEmpty reports as empty show -- instead.
        textView.setText(StringUtils.isEmpty(msg)?"--":msg);
    }

    /**
     * Both arrow methods make the image visible and differ only in the resource: this one shows
     * xiajiantou, and setRightImageOff shows sahngjiantou.
     */
    public void setRightImageOn(){
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.xiajiantou);

    }

    public void setRightImageOff(){
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(R.mipmap.sahngjiantou);
    }
}
