/*
 * Lets the user pick one value for a company field: an industry sub-category, a staff size or a
 * financing stage, depending on the type extra. The option list and the current choice arrive in
 * the intent as JSON strings and are parsed with Gson. Industries show as a RecyclerView of
 * groups, each with sub-tags, while the other two types show as one flat FilterLayout of tags.
 * Taps only update the chosen bean held in a field. The confirm button serialises that bean back
 * under the same key it arrived with and finishes with RESULT_OK, while back finishes without
 * setting a result.
 */
package com.ixvelia.tonggaoguanjia.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.company.infor.CompanySelectConfig;
import com.ixvelia.tonggaoguanjia.company.tag.FilterLayout;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.view.MyScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所属行业 / 人员规模 / 融资阶段。type 为 "industry"、"staff_num" 或 "finacing_stage"（与调用方拼写一致），
 * 列表和当前选择以 JSON 传入，确认后以同一个 key 把选中的一项（item_id、title）以 JSON 返回。
 */
public class CompanyEditBaseDataCommonActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_fabu)
    TextView tvFabu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_company_top_title)
    TextView tvCompanyTopTitle;
    @BindView(R.id.tv_company_top_content)
    TextView tvCompanyTopContent;
    @BindView(R.id.ll_company_top)
    LinearLayout llCompanyTop;
    @BindView(R.id.filter_list)
    FilterLayout filterList;
    @BindView(R.id.myscroll_view)
    MyScrollView myscrollView;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;

    /**
     * Decides which branch initView and the confirm button take. On confirm, any value other than
     * industry or staff_num is handled as the financing stage.
     */
    private String type = "";
    private List<CompanySelectConfig.DataBean.IndustryBean> industryList = new ArrayList<>();
    /**
     * The chosen industry child. It is matched by item_id across every group, so only one sub-tag
     * is highlighted in the whole list.
     */
    private CompanySelectConfig.DataBean.IndustryBean.ChildBean childBean;
    private List<CompanySelectConfig.DataBean.StaffNumBean> staffNumList = new ArrayList<>();
    /**
     * Each selection starts as whatever the caller passed, which may be null, and is replaced on
     * each tag tap.
     */
    private CompanySelectConfig.DataBean.StaffNumBean staffNumBean;
    private List<CompanySelectConfig.DataBean.FinancingStageBean> financingStageList = new ArrayList<>();
    private CompanySelectConfig.DataBean.FinancingStageBean financingStageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_base_data_common);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        initView();
    }

    private void initView() {
        tvTitle.setText("");
        tvFabu.setText("确定");
        // getStringExtra returns null when the extra is absent. The constant-first equals checks
        // below then match nothing, and the flat tag list is shown with no tags.
        type = getIntent().getStringExtra("type");
        Gson gson = new Gson();
        List<String> titles = new ArrayList<>();
        int selected = -1;
        if ("industry".equals(type)) {
            tvCompanyTopTitle.setText("选择所属行业");
            tvCompanyTopContent.setText("选择公司所属的行业");
            // The anonymous TypeToken subclass keeps the generic list type, so Gson builds
            // IndustryBean objects rather than maps.
            industryList = gson.fromJson(getIntent().getStringExtra("company_hangye_list"), new TypeToken<List<CompanySelectConfig.DataBean.IndustryBean>>() {
            }.getType());
            childBean = gson.fromJson(getIntent().getStringExtra("industryBean"), CompanySelectConfig.DataBean.IndustryBean.ChildBean.class);
            filterList.setVisibility(View.GONE);
            rvMain.setVisibility(View.VISIBLE);
            rvMain.setLayoutManager(new LinearLayoutManager(this));
            rvMain.setAdapter(new IndustryAdapter());
            // Returns early, so the flat-tag setup below is skipped for industries.
            return;
        } else if ("staff_num".equals(type)) {
            tvCompanyTopTitle.setText("选择人员规模");
            tvCompanyTopContent.setText("选择公司目前的人员规模");
            staffNumList = gson.fromJson(getIntent().getStringExtra("staff_num_list"), new TypeToken<List<CompanySelectConfig.DataBean.StaffNumBean>>() {
            }.getType());
            staffNumBean = gson.fromJson(getIntent().getStringExtra("staffNumBean"), CompanySelectConfig.DataBean.StaffNumBean.class);
            // Builds the tag titles in list order and records the index whose item_id equals the
            // current choice, so that tag is preselected. The index stays -1 when nothing was
            // passed or nothing matches. For example, if the current choice matches the second
            // entry, selected becomes 1.
            for (int i = 0; i < staffNumList.size(); i++) {
                titles.add(staffNumList.get(i).getTitle());
                if (staffNumBean != null && staffNumList.get(i).getItem_id().equals(staffNumBean.getItem_id()))
                    selected = i;
            }
        } else if ("finacing_stage".equals(type)) {
            tvCompanyTopTitle.setText("选择融资阶段");
            tvCompanyTopContent.setText("选择公司目前的融资阶段");
            financingStageList = gson.fromJson(getIntent().getStringExtra("finacing_stage_list"), new TypeToken<List<CompanySelectConfig.DataBean.FinancingStageBean>>() {
            }.getType());
            financingStageBean = gson.fromJson(getIntent().getStringExtra("financingStageBean"), CompanySelectConfig.DataBean.FinancingStageBean.class);
            for (int i = 0; i < financingStageList.size(); i++) {
                titles.add(financingStageList.get(i).getTitle());
                if (financingStageBean != null && financingStageList.get(i).getItem_id().equals(financingStageBean.getItem_id()))
                    selected = i;
            }
        }
        rvMain.setVisibility(View.GONE);
        filterList.setVisibility(View.VISIBLE);
        // The titles are in the same order as the bean list, so a tapped tag position indexes the
        // matching bean.
        filterList.setTags(titles, selected);
        filterList.setOnTagSelectListener(new FilterLayout.OnTagSelectListener() {
            @Override
            public void onSelect(int position) {
                // Any type other than staff_num that reaches this listener writes the financing
                // stage. The industry type never gets here, because it returned earlier.
                if ("staff_num".equals(type)) {
                    staffNumBean = staffNumList.get(position);
                } else {
                    financingStageBean = financingStageList.get(position);
                }
            }
        });
    }

    /**
     * ButterKnife routes taps on both views here once ButterKnife.bind has run in onCreate.
     */
    @OnClick({R.id.iv_back, R.id.tv_fabu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_fabu:
                Intent intent = new Intent();
                if ("industry".equals(type)) {
                    // childBean may still be null if nothing was passed in and nothing was tapped.
                    // Gson then writes the JSON literal null.
                    intent.putExtra("industryBean", new Gson().toJson(childBean));
                } else if ("staff_num".equals(type)) {
                    intent.putExtra("staffNumBean", new Gson().toJson(staffNumBean));
                } else {
                    intent.putExtra("financingStageBean", new Gson().toJson(financingStageBean));
                }
                // Only this button sets RESULT_OK with data, so the caller's onActivityResult gets
                // the choice only on confirm.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /** 每个行业一行：行业名和它的子行业标签，全部行业中只选一个子行业 */
    private class IndustryAdapter extends RecyclerView.Adapter<IndustryAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the outer activity as context, since this inner adapter has no context
            // of its own.
            return new Holder(LayoutInflater.from(CompanyEditBaseDataCommonActivity.this).inflate(R.layout.item_company_industry, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Each bind reads the group's children and rebuilds its tags, marking the child whose
            // item_id matches childBean. Groups without that child show no selection.
            final List<CompanySelectConfig.DataBean.IndustryBean.ChildBean> children = industryList.get(position).getChild();
            holder.tvIndustry.setText(industryList.get(position).getTitle());
            List<String> titles = new ArrayList<>();
            int selected = -1;
            for (int i = 0; i < children.size(); i++) {
                titles.add(children.get(i).getTitle());
                if (childBean != null && children.get(i).getItem_id().equals(childBean.getItem_id()))
                    selected = i;
            }
            holder.filterChild.setTags(titles, selected);
            // A new listener is set on each bind and captures this row's children list, so the
            // tapped index resolves within the right group.
            holder.filterChild.setOnTagSelectListener(new FilterLayout.OnTagSelectListener() {
                @Override
                public void onSelect(int i) {
                    childBean = children.get(i);
                    // Redraws every group, because the previous selection may sit in another row
                    // and must lose its highlight there.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per top-level industry group parsed from the intent.
            return industryList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvIndustry;
            FilterLayout filterChild;

            Holder(View itemView) {
                super(itemView);
                tvIndustry = itemView.findViewById(R.id.tv_industry);
                filterChild = itemView.findViewById(R.id.filter_child);
            }
        }
    }
}
