/*
 * Lets the user pick up to three identities from a list loaded from the server and returns the
 * picks to the caller. Names chosen earlier arrive as a JSON string array in the
 * "PersonIndentityList" extra and decide which rows start checked. Each tap on a row toggles both
 * its check mark and selectedList, which stays in tap order. The confirm button sends selectedList
 * back as JSON under the same key with RESULT_OK.
 */
package com.ixvelia.tonggaoguanjia.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.constants.APPConstants;
import com.ixvelia.tonggaoguanjia.entity.PersonIdentityResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description:选择身份：列表来自 getPersonIdentity，按点选顺序第一个为主身份、其后最多两个副身份；
 * 确定时以 "PersonIndentityList"（JSON 字符串数组）返回
 */
public class PersonIdentityActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llIdentity;
    /**
     * Identity names in the order they were picked; entries are matched by name text, so two
     * server rows with the same name share one entry.
     */
    private List<String> selectedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_identity);
        llIdentity = findViewById(R.id.ll_identity);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        String list = getIntent().getStringExtra("PersonIndentityList");
        if (list != null) {
            // Replaces the empty default with the caller's list; names that the server list no
            // longer contains stay in it and are returned again on confirm.
            selectedList = new Gson().fromJson(list, new TypeToken<List<String>>() {
            }.getType());
        }
        // APPConstants.s_id is static, so this value stays set after the screen closes, and a
        // missing extra sets it to null.
        APPConstants.s_id = getIntent().getStringExtra("sId");
        new ResponseProcess<PersonIdentityResult>(this, true) {
            @Override
            public void onResult(PersonIdentityResult result) {
                // Any status other than 1 shows the server message and builds no rows, leaving
                // only the back and confirm buttons usable.
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(PersonIdentityActivity.this, result.getMessage());
                    return;
                }
                for (PersonIdentityResult.DataBean.IdentityDataBean bean : result.getData().getIdentity_data()) {
                    CheckedTextView tv = new CheckedTextView(PersonIdentityActivity.this);
                    tv.setText(bean.getName());
                    tv.setTextSize(15);
                    // Padding is given in raw pixels while setTextSize(15) is in sp.
                    tv.setPadding(40, 30, 40, 30);
                    tv.setChecked(selectedList.contains(bean.getName()));
                    tv.setOnClickListener(PersonIdentityActivity.this);
                    llIdentity.addView(tv);
                    showChecked(tv);
                }
            }
        }.processResult(apiManager.getPersonIdentity(httpsUtil.setCommonParams(new HashMap<String, String>())));
    }

    /**
     * The platform checkbox drawables are plain images, not a state list, so this must run after
     * every setChecked to keep the mark in step.
     */
    private void showChecked(CheckedTextView tv) {
        tv.setCheckMarkDrawable(tv.isChecked() ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_finish) {
            // An empty selection blocks confirm, so a result is only sent with at least one name.
            if (selectedList.isEmpty()) {
                ShowToast.shortCenterTime(this, "请选择身份");
                return;
            }
            Intent data = new Intent();
            data.putExtra("PersonIndentityList", new Gson().toJson(selectedList));
            setResult(RESULT_OK, data);
            finish();
        } else {
            // Any other click comes from an identity row, the only other views given this
            // listener.
            CheckedTextView tv = (CheckedTextView) v;
            String name = tv.getText().toString();
            if (tv.isChecked()) {
                selectedList.remove(name);
            } else if (selectedList.size() >= 3) {
                ShowToast.shortCenterTime(this, "最多选择3个身份");
                return;
            } else {
                selectedList.add(name);
            }
            // Flipped after the list update, so a rejected add returns before the row's state
            // changes.
            tv.setChecked(!tv.isChecked());
            showChecked(tv);
        }
    }
}
