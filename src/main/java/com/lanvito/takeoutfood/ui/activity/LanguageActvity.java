/*
 * Lets the user choose between English and Chinese. On open it checks the radio button matching
 * the current locale, records each later selection in language, and on save hands that choice to
 * MainActivity through changeLanguage. The back icon finishes the screen, and analytics events are
 * sent on open and on save.
 */
package com.lanvito.takeoutfood.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;

import butterknife.BindView;

import com.lanvito.takeoutfood.R;
import com.lanvito.takeoutfood.ui.BaseActivity;
import com.lanvito.takeoutfood.utils.LocaleUtils;
import com.lanvito.takeoutfood.utils.TitleBarUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class LanguageActvity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.RadioButton_EN)
    RadioButton RadioButtonEN;
    @BindView(R.id.RadioButton_CH)
    RadioButton RadioButtonCH;
    @BindView(R.id.RadioGroup01)
    RadioGroup RadioGroup01;
    @BindView(R.id.btnSave)
    Button btnSave;

    /**
     * Stays null until the user changes the selection, and changeLanguage treats null as no
     * change.
     */
    private Locale language;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_language;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        MobclickAgent.onEvent(getApplicationContext(), "LanguageSettings");

        TitleBarUtils.setTitle(this, getString(R.string.action_settings));
        // These checks run before the change listener is attached below, so they leave language
        // null.
        if (LocaleUtils.isChineseLanguage()) {
            RadioButtonCH.setChecked(true);
        } else {
            RadioButtonEN.setChecked(true);
        }
        ivBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        RadioGroup01.setOnCheckedChangeListener(this);
    }




    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Button ids are compared because the group reports only the id of the checked button.
        if (checkedId == RadioButtonEN.getId()) {
            language = Locale.ENGLISH;

        } else if (checkedId == RadioButtonCH.getId()) {
            language = Locale.CHINESE;

        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ivBack.getId()) {
            finish();
        } else if (viewId == btnSave.getId()) {
            changeLanguage();
        }
    }

    /**
     * MainActivity is started with the restaurant tab, and with the change flag only when the
     * chosen language differs from the current one (the change toggles it). This activity is not
     * finished here.
     */
    private void changeLanguage() {
        Intent phoneMainIntent = new Intent(this, MainActivity.class);
        // Example: with Chinese current and English picked, CHINESE.equals(ENGLISH) is false
        // against true, so the flag is true; picking the current language gives false.
        phoneMainIntent.putExtra("ischangeLanguage", language != null && Locale.CHINESE.equals(language) != LocaleUtils.isChineseLanguage());
        phoneMainIntent.putExtra("TabName", "restuarantTab");
        startActivity(phoneMainIntent);


        MobclickAgent.onEvent(getApplicationContext(), "My_SettingsChangeLanguage");
    }


}
