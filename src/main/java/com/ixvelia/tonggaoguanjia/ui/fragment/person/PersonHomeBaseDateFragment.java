/*
 * Fetches one user's profile with the userId argument and shows it in a single text view. The view
 * is laid out as fixed labelled lines, plus optional company and intro lines.
 */
package com.ixvelia.tonggaoguanjia.ui.fragment.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.entity.UserHomeResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.fragment.BaseFragment;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:个人主页的“主页”页：该用户的基本资料（getUserHome，user_id）。
 */
public class PersonHomeBaseDateFragment extends BaseFragment {

    private TextView tvBaseData;

    /**
     * Stores index, userId and type; only userId is read in this class.
     */
    public static PersonHomeBaseDateFragment newInstance(int index, String userId, String type) {
        PersonHomeBaseDateFragment fragment = new PersonHomeBaseDateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putString("userId", userId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_home_base_date, container, false);
        tvBaseData = view.findViewById(R.id.tv_base_data);
        Map<String, String> map = new HashMap<>();
        // userId may be null if the arguments lack it, and the map then carries a null value.
        map.put("user_id", getArguments().getString("userId"));
        if (httpsUtil == null) {
            httpsUtil = new HttpsUtil();
        }
        new ResponseProcess<UserHomeResult>(getActivity(), false) {
            @Override
            public void onResult(UserHomeResult result) {
                // A null view means the fragment's view was destroyed before the response arrived,
                // so nothing is written.
                if (getView() == null) {
                    return;
                }
                if (result.getStatus() != 1) {
                    ShowToast.shortCenterTime(getActivity(), result.getMessage());
                    return;
                }
                UserHomeResult.DataBean data = result.getData();
                StringBuilder text = new StringBuilder();
                // Sex is mapped as 1 to 男 and 2 to 女; any other value, such as 0, leaves the label
                // empty. Province and city are joined by a single space.
                text.append("昵称：").append(data.getNickname())
                        .append("\n性别：").append(data.getSex() == 1 ? "男" : data.getSex() == 2 ? "女" : "")
                        .append("\n身份：").append(data.getIdentity())
                        .append("\n地区：").append(data.getProvince_name()).append(" ").append(data.getCity_name());
                // The company and intro lines are appended only when their text is non-empty, so a
                // null or "" value adds no line at all.
                if (!TextUtils.isEmpty(data.getCompany_name())) {
                    text.append("\n公司：").append(data.getCompany_name());
                }
                if (!TextUtils.isEmpty(data.getIntro())) {
                    text.append("\n简介：").append(data.getIntro());
                }
                tvBaseData.setText(text);
            }
        }.processResult(apiManager.getUserHome(httpsUtil.setCommonParams(map)));
        return view;
    }
}
