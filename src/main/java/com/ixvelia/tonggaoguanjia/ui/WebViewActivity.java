/*
 * Either shows a bundled text file or loads a web page, chosen by the url extra. The three local
 * keys pick a fixed title and asset and hide the WebView. Any other value is loaded in the
 * WebView, whose page title then replaces the header.
 */
package com.ixvelia.tonggaoguanjia.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixvelia.tonggaoguanjia.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @Description:网页；extra "url" 为 "user_none" / "yinsi_none" / "user_charge" 时显示本地的用户协议 / 隐私政策 / 充值协议（无网络时使用）
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        final TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvText = findViewById(R.id.tv_text);
        WebView webView = findViewById(R.id.web_view);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        // Stays null for any other url value, which selects the web branch.
        String asset = null;
        if ("user_none".equals(url)) {
            tvTitle.setText("用户协议");
            asset = "user_agreement.txt";
        } else if ("yinsi_none".equals(url)) {
            tvTitle.setText("隐私政策");
            asset = "privacy_policy.txt";
        } else if ("user_charge".equals(url)) {
            tvTitle.setText("充值用户协议");
            asset = "charge_agreement.txt";
        }
        if (asset != null) {
            webView.setVisibility(View.GONE);
            tvText.setText(readAsset(asset));
        } else {
            tvText.setVisibility(View.GONE);
            // JavaScript is enabled for loaded pages, and a plain WebViewClient keeps link
            // navigation inside this WebView.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    tvTitle.setText(title);
                }
            });
            webView.loadUrl(url);
        }
    }

    /**
     * Reads the asset line by line, appending a newline after each, so two lines a and b give
     * "a\nb\n". On an IOException it returns whatever was read, possibly an empty string.
     */
    private String readAsset(String name) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(name), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
