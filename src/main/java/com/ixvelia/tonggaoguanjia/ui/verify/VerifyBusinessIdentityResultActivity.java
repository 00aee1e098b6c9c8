/*
 * Shows the company-verification status that arrives as JSON and lets the user act on it. onCreate
 * binds the views, creates the WeChat API handle and the confirm dialog, then calls initView.
 * initView parses the statusInfo extra and uses the status code to choose the icon, title, message
 * and which sections are visible. Taps are dispatched by view id, and the edit button picks its
 * action from the label that initView or a later response set. Submitting the received deposit
 * runs check, which stores the amount in money, then getIdentityStatusInfo posts it and redraws
 * the page when the answer is limit-reached or success.
 */
package com.ixvelia.tonggaoguanjia.ui.verify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixvelia.tonggaoguanjia.R;
import com.ixvelia.tonggaoguanjia.company.CompanyEditDetailActivity;
import com.ixvelia.tonggaoguanjia.entity.CompanyResult;
import com.ixvelia.tonggaoguanjia.http.ResponseProcess;
import com.ixvelia.tonggaoguanjia.ui.BaseActivity;
import com.ixvelia.tonggaoguanjia.utils.GoAction;
import com.ixvelia.tonggaoguanjia.utils.HttpsUtil;
import com.ixvelia.tonggaoguanjia.utils.ShowToast;
import com.ixvelia.tonggaoguanjia.view.dialog.ConfirmDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

//企业认证结果页面
public class VerifyBusinessIdentityResultActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_edit)
  TextView tvEdit;
  @BindView(R.id.et_business_code)
  EditText etBusinessCode;
  @BindView(R.id.tv_sure)
  TextView tvSure;
  @BindView(R.id.tv)
  TextView tv;
  @BindView(R.id.iv_status)
  ImageView ivStatus;
  @BindView(R.id.tv_permission_title)
  TextView tvPermissionTitle;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.ll1)
  LinearLayout ll1;
  @BindView(R.id.ll2)
  LinearLayout ll2;
  @BindView(R.id.ll3)
  LinearLayout ll3;
  @BindView(R.id.tv_shili)
  TextView tvShili;
  @BindView(R.id.tv1)
  TextView tv1;
  @BindView(R.id.tv2)
  TextView tv2;
  @BindView(R.id.tv3)
  TextView tv3;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_fabu)
  TextView tvFabu;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.rv_business_liucheng)
  RelativeLayout rvBusinessLiucheng;
  @BindView(R.id.img_line)
  ImageView imgLine;
  @BindView(R.id.rv_yanzheng_ziliao)
  RelativeLayout rvYanzhengZiliao;

  /**
   * These are the status codes matched by the switch in initView. A status not listed here leaves
   * every view as the layout defines it.
   */
  public static final int TYPE_FAIL = -1;
  public static final int TYPE_SIX_FAIL = -2;
  public static final int TYPE_WAIT = 1;
  public static final int TYPE_SEND = 2;
  public static final int TYPE_MONEY = 3;
  public static final int TYPE_SUCC = 4;
  /**
   * check sets this trimmed amount and getIdentityStatusInfo reads it, so check must run first.
   */
  private String money;
  private IWXAPI api;
  private ConfirmDialog confirmDialog;
  /**
   * Kept after initView so that the re-edit action can pass the same data back as JSON.
   */
  private CompanyResult companyResult;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_business_verify_identity_result);
    ButterKnife.bind(this);
    api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    confirmDialog = new ConfirmDialog(this);
    initView();
  }

  public void initView() {
    tvTitle.setText("企业认证");
    // If the statusInfo extra is missing, fromJson returns null and the next line throws before
    // any view is set.
    companyResult = new Gson().fromJson(getIntent().getStringExtra("statusInfo"), CompanyResult.class);
    switch (companyResult.getData().getStatus()) {
      // Shows the audit reason taken from realcompany and labels the button 重新编辑. onViewClicked
      // maps that label back to the submission form.
      case TYPE_FAIL:
        ivStatus.setImageResource(R.mipmap.renzheng_faild);
        tvPermissionTitle.setText("认证资料审核未通过");
        tvContent.setText("原因: " + companyResult.getData().getRealcompany().getAudit_content());
        tvContent.setTextColor(getResources().getColor(R.color.red_font1));
        tvEdit.setText("重新编辑");
        ivStatus.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvFabu.setVisibility(View.VISIBLE);
        imgLine.setVisibility(View.GONE);
        rvBusinessLiucheng.setVisibility(View.GONE);
        rvYanzhengZiliao.setVisibility(View.GONE);
        break;
      // The label 联系客服 matches none of the three labels checked on tap, so a tap falls through to
      // the customer-service mini-program branch.
      case TYPE_SIX_FAIL:
        ivStatus.setImageResource(R.mipmap.renzheng_faild);
        tvPermissionTitle.setText("验证次数达到上限");
        tvContent.setText("");
        tvEdit.setText("联系客服");
        ivStatus.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvFabu.setVisibility(View.VISIBLE);
        imgLine.setVisibility(View.GONE);
        rvBusinessLiucheng.setVisibility(View.GONE);
        rvYanzhengZiliao.setVisibility(View.GONE);
        break;
      // This is the only state that shows the divider line together with the process section.
      case TYPE_WAIT:
        ivStatus.setImageResource(R.mipmap.renzheng_wait);
        tvPermissionTitle.setText("提交成功，等待平台打款");
        tvContent.setText("平台打款预计需要 1 个工作日");
        tvContent.setTextColor(getResources().getColor(R.color.black_font9));
        tvEdit.setText("返回");
        ivStatus.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvFabu.setVisibility(View.VISIBLE);
        imgLine.setVisibility(View.VISIBLE);
        rvBusinessLiucheng.setVisibility(View.VISIBLE);
        rvYanzhengZiliao.setVisibility(View.GONE);
        break;
      case TYPE_SEND:
        ivStatus.setImageResource(R.mipmap.renzheng_wait);
        tvPermissionTitle.setText("等待打款验证中");
        tvContent.setText("");
        tvEdit.setText("返回");
        ivStatus.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvFabu.setVisibility(View.VISIBLE);
        imgLine.setVisibility(View.GONE);
        rvBusinessLiucheng.setVisibility(View.GONE);
        rvYanzhengZiliao.setVisibility(View.GONE);
        break;
      // In the amount-entry state the status icon and the edit button are hidden, and both the
      // process section and the verification-data section are shown.
      case TYPE_MONEY:
        tvPermissionTitle.setText("平台已打款，等待验证中");
        // fromHtml draws the payout time and the paying bank in blue spans. The three values are
        // taken from realcompany and joined into the sentence unchanged.
        tvContent.setText(Html.fromHtml("通告管家已经于<font color='#4A90E2'>"
                + companyResult.getData().getRealcompany().getPay_time_text() + "</font>通过<font color='#4A90E2'>“"
                + companyResult.getData().getRealcompany().getPay_bank() + "”</font>账户向您的“"
                + companyResult.getData().getRealcompany().getBank_number() + "”账户汇入一笔验证款，请查阅后正确填写收到的金额，并验证。"
        ));
        tvContent.setTextColor(getResources().getColor(R.color.gray_font5));
        ivStatus.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvFabu.setVisibility(View.VISIBLE);
        imgLine.setVisibility(View.GONE);
        rvBusinessLiucheng.setVisibility(View.VISIBLE);
        rvYanzhengZiliao.setVisibility(View.VISIBLE);

        break;
      // This is the only case that hides the fabu button.
      case TYPE_SUCC:
        ivStatus.setImageResource(R.mipmap.icon_status_success);
        tvPermissionTitle.setText("企业认证成功");
        tvContent.setText("");
        tvEdit.setText("完善企业主页");
        ivStatus.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);
        tvFabu.setVisibility(View.GONE);
        imgLine.setVisibility(View.GONE);
        rvBusinessLiucheng.setVisibility(View.GONE);
        rvYanzhengZiliao.setVisibility(View.GONE);
        break;
    }
  }

  @OnClick({R.id.iv_back, R.id.tv_edit, R.id.tv_sure, R.id.tv_fabu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_edit:
        // The action depends on the label's current text, so changing any of these strings in
        // initView or onResult without also changing this chain changes what the button does. For
        // example, the label 返回 set in the two waiting states only closes the page.
        if (tvEdit.getText().toString().equals("返回")) {
          finish();
        } else if (tvEdit.getText().toString().equals("重新编辑")) {
          // Re-edit reopens the submission activity with the same statusInfo JSON, then closes
          // this page.
          if (companyResult != null) {
            Intent intent = new Intent(VerifyBusinessIdentityResultActivity.this,
                    VerifyBusinessIdentityActivity.class
            );
            intent.putExtra("statusInfo", new Gson().toJson(companyResult));
            startActivity(intent);
            finish();
          }
        } else if (tvEdit.getText().toString().equals("完善企业主页")) {
          startActivity(new Intent(VerifyBusinessIdentityResultActivity.this,
                  CompanyEditDetailActivity.class
          ));
          finish();

        } else {
          // Any other label, including 联系客服, opens the same customer-service mini program as the
          // fabu button.
          GoAction.gotoMiniApp(VerifyBusinessIdentityResultActivity.this, "YOUR_MINI_PROGRAM_ID", "",
                  "示例客服"
          );
        }
        break;
      case R.id.tv_sure:
        // An empty amount stops here with a toast, and no request is sent.
        if (check()) {
          getIdentityStatusInfo();
        }
        break;

      case R.id.tv_fabu:
        GoAction.gotoMiniApp(VerifyBusinessIdentityResultActivity.this, "YOUR_MINI_PROGRAM_ID", "",
                "示例客服"
        );
        break;

    }
  }

  public boolean check() {
    money = etBusinessCode.getText().toString().trim();
    // Input made only of whitespace trims to an empty string and is rejected in the same way as an
    // empty field.
    if (money == null || "".equals(money)) {
      ShowToast.shortCenterTime(VerifyBusinessIdentityResultActivity.this, "请输入公户收到的验证金额");
      return false;
    }
    return true;
  }

  public void getIdentityStatusInfo() {
    Map<String, String> params = new HashMap<>();
    params.put("verify_money", money);
    // The HTTP helper is created on the first submit if it is still null.
    if (httpsUtil == null) {
      httpsUtil = new HttpsUtil();
    }
    // The map returned by setCommonParams replaces params, so the request carries the common
    // fields as well as verify_money.
    params = httpsUtil.setCommonParams(params);
    new ResponseProcess<CompanyResult>(this, false) {
      @Override
      public void onResult(CompanyResult result) {
        // The response uses its own codes: -2 means the attempt limit was reached and 1 means
        // verified. Each one redraws the page the same way initView does for TYPE_SIX_FAIL and
        // TYPE_SUCC.
        if (result.getStatus() == -2) {        //验证次数超过上限
          ivStatus.setImageResource(R.mipmap.renzheng_faild);
          tvPermissionTitle.setText("验证次数达到上限");
          tvContent.setText("");
          tvEdit.setText("联系客服");
          ivStatus.setVisibility(View.VISIBLE);
          tvEdit.setVisibility(View.VISIBLE);
          tvFabu.setVisibility(View.VISIBLE);
          imgLine.setVisibility(View.GONE);
          rvBusinessLiucheng.setVisibility(View.GONE);
          rvYanzhengZiliao.setVisibility(View.GONE);
        } else if (result.getStatus() == 1) {          //验证成功
          ivStatus.setImageResource(R.mipmap.icon_status_success);
          tvPermissionTitle.setText("企业认证成功");
          tvContent.setText("");
          tvEdit.setText("完善企业主页");
          ivStatus.setVisibility(View.VISIBLE);
          tvEdit.setVisibility(View.VISIBLE);
          tvFabu.setVisibility(View.GONE);
          imgLine.setVisibility(View.GONE);
          rvBusinessLiucheng.setVisibility(View.GONE);
          rvYanzhengZiliao.setVisibility(View.GONE);
        } else {

          // Any other response status leaves the page as it is and only shows the server's message
          // in a toast.
          ShowToast.shortCenterTime(VerifyBusinessIdentityResultActivity.this, result.getMessage());
        }
      }
    }.processResult(apiManager.getRealcompanyVerify(params));
  }

}
