/*
 * Backs a form for adding a family member. It has author and phone text views, editable name, ID
 * card and contact phone fields, a relation row with its text, and a submit button. created()
 * looks up each view, binds the title bar to the presenter as an Activity, and passes 18 to the ID
 * card field's setLimitLenth. bindEvent() registers only the submit button and the relation row
 * with EventHelper.click. The getters and setters read and replace the stored references.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.EditWithLeftImageAndTextView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class FamilyAddDelegate extends AppDelegate {
    private TextView author;
    private TextView phone;
    private EditWithLeftImageAndTextView name;
    private EditWithLeftImageAndTextView id_card;
    private RelativeLayout family_relative_relativelayout;
    private TextView family_relative_text;
    private EditWithLeftImageAndTextView contactPhone;
    private Button submit;
    private TitleView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_add;
    }

    @Override
    public void created() {
        author = findViewById(R.id.author);
        phone = findViewById(R.id.phone);

        name = findViewById(R.id.name);
        id_card = findViewById(R.id.id_card);

        family_relative_relativelayout = findViewById(R.id.family_relative_relativelayout);
        family_relative_text = findViewById(R.id.family_relative_text);

        contactPhone = findViewById(R.id.contactPhone);

        submit = findViewById(R.id.submit);
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        // This must come after the id_card lookup above; if it ran before it, it would act on null
        // and throw NullPointerException.
        id_card.setLimitLenth(18);
    }



    @Override
    public void bindEvent() {
        // Both views must already be set by created(); the text and edit fields take no clicks
        // here.
        EventHelper.click(mPresenter,submit,family_relative_relativelayout);
    }

    public TitleView getTitle() {
        return title;
    }

    public TextView getAuthor() {
        return author;
    }

    /**
     * Each setter replaces only the stored reference. The view already in the layout stays where
     * it is, and later getters return the new object.
     */
    public void setAuthor(TextView author) {
        this.author = author;
    }

    public TextView getPhone() {
        return phone;
    }

    public void setPhone(TextView phone) {
        this.phone = phone;
    }

    public EditWithLeftImageAndTextView getName() {
        return name;
    }

    public void setName(EditWithLeftImageAndTextView name) {
        this.name = name;
    }

    public EditWithLeftImageAndTextView getId_card() {
        return id_card;
    }

    public void setId_card(EditWithLeftImageAndTextView id_card) {
        this.id_card = id_card;
    }

    public RelativeLayout getFamily_relative_relativelayout() {
        return family_relative_relativelayout;
    }

    public void setFamily_relative_relativelayout(RelativeLayout family_relative_relativelayout) {
        this.family_relative_relativelayout = family_relative_relativelayout;
    }

    public TextView getFamily_relative_text() {
        return family_relative_text;
    }

    public void setFamily_relative_text(TextView family_relative_text) {
        this.family_relative_text = family_relative_text;
    }

    public EditWithLeftImageAndTextView getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(EditWithLeftImageAndTextView contactPhone) {
        this.contactPhone = contactPhone;
    }

    public Button getSubmit() {
        return submit;
    }

    /**
     * bindEvent() registered the earlier button, so a button set here takes no clicks through this
     * class unless it is registered again.
     */
    public void setSubmit(Button submit) {
        this.submit = submit;
    }
}
