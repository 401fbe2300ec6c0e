/*
 * Connects a WebView-hosted HTML app to native Android features through a JSON message protocol.
 * The constructor configures the WebView, installs a link-routing client and exposes a JavaScript
 * object whose send method parses each message, runs whichever action branches match its "action"
 * string, and returns a JSON result string. Results that arrive later, such as a location fix, an
 * alert confirmation or a bottom-button click, are pushed back into the page by loading
 * javascript: URLs through sendToReceive. Screens that host the bridge plug in behaviour through
 * optional listener setters, and any listener left unset makes its action do nothing. The route
 * URL is a static field, so it is shared by every bridge instance in the process.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hl.lahuobao.controls.MyAlertDialog;
import com.hl.lahuobao.controls.MyProgressBar;
import com.hl.lahuobao.entity.User;
import com.hl.lahuobao.enumtype.ERoleType;
import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobao.util.T;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.util.LogUtils;
import com.zxing.activity.CaptureActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Owns one WebView, the Activity taken from it, and the listener hooks that screens register. All
 * message handling goes through the nested JavaScriptInterface.
 */
public class WebViewBridge {
    private WebView webView;
    /**
     * Taken from the WebView's own context in the constructor, so that WebView must have been
     * created with an Activity context. It is used to start screens, finish the page, read
     * preferences and show dialogs.
     */
    private Activity context;
    /**
     * Stays null unless the two-argument constructor supplies it or ShowPageCover creates one on
     * its first use. HidePageCover dismisses it only when it is non-null.
     */
    private Dialog loading_progressBar;
    /**
     * Null until addDetailActivity is called. When it is set, a "self" route also passes the new
     * title to it.
     */
    private DetailActivity da = null;
    /**
     * Replaced by a fresh client on each getLocation call. CLocationListener stops whichever
     * client this field holds when a fix arrives.
     */
    public LocationClient mLocationClient;

    /**
     * Static, so every bridge shares it. It holds the URL of the last "blank" or "self" route so
     * that a repeated request for the same page is ignored, and a "close" route resets it to
     * empty.
     */
    public static String currentRouteUrl = "";
    private LinearLayout bottomButton;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the bridge. Visibility
     * changes made here therefore run on that thread and not on the thread that delivered the
     * JavaScript call. A message with what 1 shows the bottom button, what 2 hides it, and any
     * other value is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // bottomButton must have been set through setBottomButton before these
                    // messages arrive. The senders only post them when it is non-null.
                    bottomButton.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    bottomButton.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Configures the WebView before any page loads: DOM storage, an application cache in the app's
     * cache directory, file access and JavaScript. It also routes link clicks through
     * MyWebViewClient and exposes a JavaScriptInterface to page scripts under the name
     * "callNative".
     */
    public WebViewBridge(WebView webView) {
        this.webView = webView;
        // The cast throws ClassCastException if the WebView was built with a non-Activity context.
        context = (Activity) (webView.getContext());

        webView.getSettings().setDomStorageEnabled(true);
        // 1024 * 1024 * 8 = 8,388,608 bytes, an 8 MB cache limit.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = context.getApplicationContext().getCacheDir()
                .getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.requestFocus();

        /*
         * 当一个网页试图通过JavaScript的window.open()方法打开新窗口时，如果这个WebView的
         * WebSettings.
         * setJavaScriptCanOpenWindowsAutomatically()方法返回true，则会调用WebChromeClient
         * 的onCreateWindow()方法， 如果为false，或者WebChromeClient没有实现onCreateWindow()，
         * 则window.open()会返回null
         */
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Replacing this client elsewhere would drop the host check below, and every link would
        // then load inside the WebView.
        webView.setWebViewClient(new MyWebViewClient());

        JavaScriptInterface javaScriptInterface = new JavaScriptInterface();
        // Page scripts reach send through the global "callNative" object.
        webView.addJavascriptInterface(javaScriptInterface, "callNative");
    }

    /**
     * Runs the main constructor first, then stores a ready-made loading dialog so that
     * ShowPageCover reuses it instead of creating its own.
     */
    public WebViewBridge(WebView webView, Dialog loading_progressBar) {
        this(webView);
        this.loading_progressBar = loading_progressBar;
    }

    public void addDetailActivity(DetailActivity da) {
        this.da = da;
    }

    public void setBottomButton(LinearLayout bottomButton) {
        this.bottomButton = bottomButton;
    }

    public WebView getWebView() {
        return webView;
    }

    // 本应用服务器的域名
    private static final List<String> APP_HOSTS = Arrays.asList("www.freight-app.example",
            "www.freight-portal.example", "www.freight.example", "www.freight-host.example");

    /** 是否为外部网站：http/https 链接且不在本应用服务器上 */
    static boolean isOutsideSite(String url) {
        Uri uri = Uri.parse(url);
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && !APP_HOSTS.contains(uri.getHost());
    }

    /**
     * Returns true for every URL, so the WebView never loads a link on its own. Each URL is either
     * handed to another app, reloaded explicitly, or dropped.
     */
    public class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 阿里云 OSS 链接和外部网站交给浏览器打开，本应用的页面在当前 WebView 中继续加载
            if (!url.contains("wvjb")) {
                // A URL holding the OSS host string, or one that isOutsideSite accepts, goes to an
                // ACTION_VIEW intent and leaves the current page unchanged. Any other URL loads in
                // this same view. URLs containing "wvjb" skip both branches and are dropped.
                if (url.contains("oss-cn-beijing.aliyuncs.com") || isOutsideSite(url)) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } else
                    view.loadUrl(url);
            }
            // Returning false here would let the WebView load outside sites itself, beside the
            // browser that has already been launched.
            return true;
        }
    }

    /**
     * Holds the single entry point, send, that page scripts call with one JSON text of the form
     * {"action": ..., "parameters": {...}}.
     */
    @SuppressWarnings("unused")
    public class JavaScriptInterface {
        /**
         * The action branches are checked one after another with no early exit, so one message can
         * trigger several branches. For example, the generic listeners at the end see every
         * action. An exception at any step skips the remaining branches and produces the error
         * result from the catch block. Side effects that already ran, such as saved preferences or
         * started activities, are not undone.
         */
        public String send(String settings) throws JSONException {
            try {
                String returnValue = "";

                JSONTokener jsonParser = new JSONTokener(settings);

                // A settings text that is not a JSON object makes this cast throw
                // ClassCastException, which ends in the code -1 result.
                JSONObject jsonObject = (JSONObject) jsonParser.nextValue();

                // A message without "action" throws here, before any branch runs.
                String action = jsonObject.getString("action");
                T.show("settings:" + settings);

                // A Route message must carry parameters with "title", "target" and a "data"
                // object. "url", "www_url", "rightBtnTitle", "imageType" and "imageTypeback" are
                // optional and default to empty strings or true.
                if (action.equals("Route")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    String title = parameters.getString("title");
                    String url = "";

                    if (parameters.has("url"))
                        url = parameters.getString("url");

                    String target = parameters.getString("target");

                    String www_url = "";
                    if (parameters.has("www_url")) {
                        www_url = parameters.getString("www_url");
                    }
                    // "data" is required even for "close" and "openBrowser" targets, because it is
                    // read before the target is examined.
                    JSONObject data = parameters.getJSONObject("data");

                    // Flattens data into key=value pairs joined by "&". The new screen later reads
                    // that text back through GetQueryString.
                    String queryString = getQueryString(data);
                    String rightBtnTitle = "";
                    String imageType = "";
                    boolean imageTypeback = true;
                    if (parameters.has("rightBtnTitle")) {
                        rightBtnTitle = parameters.getString("rightBtnTitle");
                    }
                    if (parameters.has("imageType")) {
                        imageType = parameters.getString("imageType");
                    }
                    if (parameters.has("imageTypeback")) {
                        imageTypeback = parameters.getBoolean("imageTypeback");
                    }
                    // The target string picks the outcome. "blank" opens a new detail screen,
                    // "close" finishes this one, "self" loads a local HTML file into this view,
                    // and "openBrowser" hands url to another app. Any other target does nothing.
                    if (target.equals("blank")) {
                        T.show("blank");
                        // An empty url always opens a screen. A non-empty url opens one only when
                        // it differs from the shared currentRouteUrl. For example, with
                        // currentRouteUrl "a.html", a second blank route to "a.html" is ignored,
                        // while one to "b.html" opens and records "b.html".
                        if (!currentRouteUrl.equals(url) || url.equals("")) {

                            currentRouteUrl = url;
                            Intent intent = new Intent(context,
                                    DetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("title", title);
                            bundle.putString("www_url", www_url);
                            bundle.putString("url", url);
                            bundle.putString("queryString", queryString);
                            bundle.putString("rightBtnTitle", rightBtnTitle);
                            bundle.putString("imageType", imageType);
                            bundle.putBoolean("imageTypeback", imageTypeback);
                            intent.putExtras(bundle);
                            // Request code 200 is also used for the insurance and Alipay screens,
                            // so the caller cannot tell these results apart by request code alone.
                            context.startActivityForResult(intent, 200);
                        }
                    } else if (target.equals("close")) {
                        // Clearing currentRouteUrl lets the page that was just left be routed to
                        // again.
                        T.show("===========> close");
                        currentRouteUrl = "";
                        // A missing "refresh" counts as true, so the caller receives
                        // RESULT_REFRESH unless the page sends refresh: false.
                        boolean refresh = true;
                        if (parameters.has("refresh")) {
                            refresh = parameters.getBoolean("refresh");
                        }

                        if (refresh) {
                            context.setResult(Contant.RESULT_REFRESH);
                        }

                        // finish is called before the transition override so that the slide-right
                        // animation applies to this exit.
                        context.finish();
                        context.overridePendingTransition(
                                R.anim.slide_right_in, R.anim.slide_right_out);

                    } else if (target.equals("self")) {
                        T.show("==============>url:" + url + "  currentRouteUrl:" + currentRouteUrl + " title:" + title);
                        if (!currentRouteUrl.equals(url)) {
                            currentRouteUrl = url;
                            String fileUrl = "file://"
                                    + FileHelper
                                    .getAppHtmlStorageFolder(context)
                                    + "/" + url;
                            webView.loadUrl(fileUrl);
                            if (da != null)
                                da.reloadTiele(title);
                        }
                    } else if (target.equals("openBrowser")) {
                        // Unlike the blank and self branches, this does not check or update
                        // currentRouteUrl.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                    }
                }

                // Reads the query string that a "blank" route put in this Activity's launch
                // intent. It is returned asynchronously through sendCallback, prefixed with "?",
                // and not through returnValue. If the Activity was started without extras, b is
                // null and the call ends in the error result.
                if (action.equals("GetQueryString")) {
                    Intent intent = context.getIntent();
                    Bundle b = intent.getExtras();
                    String queryString = b.getString("queryString");
                    webView.loadUrl("javascript:AndroidWebViewJavascriptBridge.sendCallback('?"
                            + queryString + "');");
                }

                // Returns the stored login JSON, or an empty string when nothing was saved by
                // SaveIdentity.
                if (action.equals("GetIdentity")) {
                    SharedPreferences preferences = context
                            .getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
                    if (preferences.contains("loginInfo")) {
                        returnValue = preferences.getString("loginInfo", "");
                    }
                }

                // Returns the ticket stored by SaveIdentity, or an empty string when there is
                // none.
                if (action.equals("GetMobileTicket")) {
                    SharedPreferences preferences = context
                            .getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
                    if (preferences.contains("mobileTicket")) {
                        returnValue = preferences.getString("mobileTicket", "");
                    }
                }

                if (action.equals("Login")) {

                }

                if (action.equals("twoCode")) {
                    context.startActivity(new Intent(context,
                            CaptureActivity.class));
                }

                if (action.equals("GetFilePath")) {
                    returnValue = "file://"
                            + HttpHelp.getAppHtmlStorageFolder(context);
                }

                if (action.equals("GetServerHost")) {
                    returnValue = "https://www.freight-host.example";
                }

                // The "information" text is used only when the dialog is first created. Later
                // covers reuse the same dialog, so a new text does not replace the first one.
                if (action.equals("ShowPageCover")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    String information = parameters.getString("information");

                    if (loading_progressBar == null)
                        loading_progressBar = MyProgressBar.createLoadingDialog(context, information);
                    loading_progressBar.show();
                }

                // Dismisses the cover only if one exists, so hiding before any cover was shown
                // does nothing.
                if (action.equals("HidePageCover")) {
                    if (loading_progressBar != null)
                        loading_progressBar.dismiss();
                }

                // The numeric fields arrive as strings and are parsed here. A non-numeric
                // waybillId, paymentMethod or InsuranceType throws NumberFormatException, which
                // ends in the error result before any screen starts. The key "InsuranceType"
                // starts with a capital letter, unlike the others.
                if (action.equals("PublicPolicy")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    Integer waybillId = Integer.parseInt(parameters.getString("waybillId"));
                    String cargoType = parameters.getString("cargoType");
                    Integer paymentMethod = Integer.valueOf(parameters.getString("paymentMethod"));

                    Short insuranceType = Short.valueOf(parameters.getString("InsuranceType"));
                    String insuredAmount = parameters.getString("insuredAmount");

                    Intent intent = new Intent(context, InsuranceBuyWebAcitivty.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("waybillId", waybillId);
                    bundle.putString("cargoType", cargoType);
                    bundle.putInt("paymentMethod", paymentMethod);
                    bundle.putShort("InsuranceType", insuranceType);
                    bundle.putString("insuredAmount", insuredAmount);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 200);
                }

                // Setting HtmlVersion to -1 makes the stored version older than any real one. Any
                // exception is logged and swallowed, so the page still receives code 1.
                if (action.equals("ForceUpdate")) {
                    try {
                        SharedPreferences.Editor et = context
                                .getSharedPreferences("lahuobao",
                                        Context.MODE_PRIVATE).edit();
                        et.putInt("HtmlVersion", -1);
                        et.commit();
                    } catch (Exception ex) {
                        LogUtils.e(ex.getMessage());
                    }
                }

                // Requires parameters.identity with a "user" field holding User JSON, plus a
                // mobileTicket. The push alias is set before the preferences are written, so a bad
                // user object throws before anything is saved.
                if (action.equals("SaveIdentity")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    T.show("SaveIdentity+++++++++>");
                    JSONObject identity = parameters.getJSONObject("identity");
                    String mobileTicket = parameters.getString("mobileTicket");

                    User user = JSON.parseObject(identity.getString("user"), User.class);
                    // The alias is "p" followed by the user id, so user 42 gets "p42". A null user
                    // id throws NullPointerException here.
                    String alias = "p" + user.getUserId().toString();
                    //设置别名
                    JPushInterface.setAlias(context, alias, new TagAliasCallback() {
                        @Override
                        public void gotResult(int i, String s, Set<String> set) {

                        }
                    });

                    // commit writes synchronously. GetIdentity and GetMobileTicket read these same
                    // two keys.
                    SharedPreferences.Editor et = context
                            .getSharedPreferences("lahuobao", Context.MODE_PRIVATE).edit();
                    et.putString("loginInfo", identity.toString());
                    et.putString("mobileTicket", mobileTicket);
                    et.commit();
                }

                // true resumes JPush delivery and false stops it. A missing "onoff" throws and
                // ends in the error result.
                if (action.equals("onoffPush")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    boolean onoff = parameters.getBoolean("onoff");
                    T.show("jpush==开关状态===>" + onoff);
                    if (onoff) {
                        T.show("jpush===>true");
                        JPushInterface.resumePush(context);
                    } else {
                        T.show("jpush===>false");
                        JPushInterface.stopPush(context);
                    }
                }


                // Removes both stored values and leaves other keys in the "lahuobao" preferences
                // untouched. Removing a key that is already absent has no effect.
                if (action.equals("RemoveIdentity")) {
                    SharedPreferences preferences = context.getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    if (preferences.contains("loginInfo")) {
                        editor.remove("loginInfo");

                    }

                    if (preferences.contains("mobileTicket")) {
                        editor.remove("mobileTicket");
                    }

                    editor.commit();
                }

                if (action.equals("SetCurrentRole")) {

                }

                // Requires an integer "type". selectCity treats 1 as one picker and any other
                // value as the search picker.
                if (action.equals("ShowAddress")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    int type = parameters.getInt("type");

                    selectCity(type);
                }

                // Does nothing unless a "type" is present and an upload listener is set.
                // "uploadFolder" must also be present when type is given.
                if (action.equals("SelectImage")) {
                    T.show("得到js返回的数据了");
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    T.show("是：" + parameters.toString());
                    if (!parameters.isNull("type")) {
                        int getImageType = parameters.getInt("type");
                        String folderPath = parameters.getString("uploadFolder");
                        if (onUploadLister != null) {
                            onUploadLister.selectImage(context, getImageType, folderPath);
                        }
                    }


                }

                // Matched without regard to case, unlike most actions, so "uploadimage" also
                // triggers the upload.
                if (action.equalsIgnoreCase("UploadImage") && onUploadLister != null) {
                    onUploadLister.uploadBitmap();
                }

                // Nothing is dialled until the user confirms in the dialog. A missing or null
                // "number" skips the dialog entirely.
                if (action.equals("CallPhone")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    if (!parameters.isNull("number")) {
                        final String phoneNoString = parameters.getString("number");

                        MyAlertDialog phoneDialog = new MyAlertDialog(context)
                                .builder();
                        phoneDialog.setMsg("确认拨打 " + phoneNoString);
                        phoneDialog.setNegativeButton("取消", null);
                        phoneDialog.setPositiveButton("确定",
                                new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_CALL places the call directly, which needs the
                                        // CALL_PHONE permission at run time.
                                        Intent intent = new Intent(
                                                Intent.ACTION_CALL, Uri.parse("tel:" + phoneNoString));
                                        context.startActivity(intent);
                                    }
                                });
                        phoneDialog.show();
                    }
                }

                // The three pipe-line actions form one else-if chain, so at most one of them runs
                // per message. Each does nothing when no PipeLineCargoListListener is set.
                if (action.equals("PipieShowCreateButton")) {
                    if (onPipeLineCargoListListener != null) {
                        JSONObject parameters = jsonObject
                                .getJSONObject("parameters");
                        if (!parameters.isNull("id")) {
                            String pipieId = parameters.getString("id");
                            onPipeLineCargoListListener.onItemSelect(pipieId);
                        }
                    }
                } else if (action.equals("PipieHiddenCreateButton")) {
                    if (onPipeLineCargoListListener != null) {
                        JSONObject parameters = jsonObject
                                .getJSONObject("parameters");
                        if (!parameters.isNull("id")) {
                            String pipieId = parameters.getString("id");
                            onPipeLineCargoListListener.onItemCancel(pipieId);
                        }
                    }
                } else if (action.equals("CreatePipieCargo")) {
                    if (onPipeLineCargoListListener != null) {
                        onPipeLineCargoListListener.onCreatePipieItem();
                    }
                }

                // The dialog cannot be dismissed by back or outside taps. Only the button labelled
                // "确定" reports back to the page, sending {"actionResult":"Alert","message":...}.
                // The button labelled "取消" just closes it.
                if (action.equals("Alert")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    String title = parameters.getString("title");
                    final String message = parameters.getString("message");

                    MyAlertDialog alertDialog = new MyAlertDialog(context);
                    alertDialog.builder();
                    alertDialog.setTitle(title);
                    alertDialog.setCancelable(false);
                    alertDialog.setMsg(message);
                    alertDialog.setNegativeButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("actionResult", "Alert");
                                jsonObject.put("message", message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            sendToReceive(jsonObject);
                        }
                    });
                    alertDialog.setPositiveButton("取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    });
                    alertDialog.show();

                }

                if (action.equals("Toast")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    String message = parameters.getString("message");
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }

                if (action.equals("Log")) {
                    T.show("==js> ");
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    String message = parameters.getString("log");
                    T.show("==js======> " + message);
                }

                // The "title" is copied into the message, and what 1 asks the handler to show the
                // button on its own thread. The click listener, installed here each time, replaces
                // any earlier one and sends {"actionResult":"ShowBottomButton"} to the page.
                if (action.equals("ShowBottomButton")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    if (bottomButton != null) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        String title = parameters.get("title").toString();
                        bundle.putString("title", title);
                        msg.setData(bundle);
                        msg.what = 1;
                        handler.sendMessage(msg);

                        bottomButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("actionResult", "ShowBottomButton");
                                    sendToReceive(jsonObject);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        });
                    }
                }

                // The button is hidden through the handler for the same threading reason as
                // ShowBottomButton. Nothing happens if no button was set.
                if (action.equals("HideBottomButton")) {
                    if (bottomButton != null) {
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                }

                if (action.equals("GetMobileTicket")) {
                    SharedPreferences preferences = context
                            .getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
                    if (preferences.contains("mobileTicket")) {
                        returnValue = preferences.getString("mobileTicket", "");
                    }
                }


                // Opens the wallet screen with request code 200, carrying only the
                // "identificationCode" from the page.
                if (action.equals("AliPay")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    String identificationCode = parameters.getString("identificationCode");

                    Intent intent = new Intent(context, CustomAplipayWalletActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("identificationCode", identificationCode);
                    intent.putExtras(bundle);
                    context.startActivityForResult(intent, 200);
                }

                if (action.equals("customAliPay")) {

                }

                // Sends a broadcast with action "com.gotumain". Whichever receiver is registered
                // for it decides what happens, and if none is registered nothing happens.
                if (action.equals("gotoMall")) {
                    T.show("gotoMall");
                    Intent intent = new Intent("com.gotumain");
                    context.sendBroadcast(intent);
                }

                // Forwards "money" and "out_trade_no" unchanged to the registered Alipay listener.
                // Both keys are read before the listener check, so they are required even when no
                // listener is set.
                if (action.equals("customAliPay")) {
                    T.show("customAliPay");
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");

                    String money = parameters.getString("money");
                    String out_trade_no = parameters.getString("out_trade_no");
                    if (alipaylistener != null) {
                        alipaylistener.pay(money, out_trade_no);
                    }
                }

                // The coordinates are not in this call's return value. They reach the page later
                // through webViewBridge.receive with actionResult "GetLocation".
                if (action.equals("GetLocation")) {

                    getLocation();

                }

                // Runs for every action once a listener is set. Every message must then carry a
                // "parameters" object, or getJSONObject throws and the call ends in the error
                // result, even for actions that need no parameters.
                if (onMessageReceiveListener != null) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    onMessageReceiveListener.onReceive(action, parameters);
                }

                if (onCallbackReceiveListener != null) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    onCallbackReceiveListener.onReceive(action, parameters);
                }
                // "vehicleOwner" maps to the driver role code, and any other value maps to the
                // cargo-owner code. The code is saved as a string under "currentRole". It then
                // goes either to the registered role listener or, when none is set, to a
                // "broadcastChangeRole" broadcast, never to both.
                if (action.equals("RefreshMainPage")) {
                    JSONObject parameters = jsonObject
                            .getJSONObject("parameters");
                    String roleStr = parameters.getString("currentRole");
                    int role;
                    if (roleStr.equals("vehicleOwner")) {
                        role = ERoleType.DRIVER.getCode();
                    } else {
                        role = ERoleType.CARGOER.getCode();
                    }
                    SharedPreferences.Editor et = context
                            .getSharedPreferences("lahuobao", Context.MODE_PRIVATE).edit();
                    et.putString("currentRole", String.valueOf(role));
                    et.commit();

                    if (onRoleChangeListener != null) {
                        onRoleChangeListener.onRoleChange(role);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("currentRole", String.valueOf(role));
                        intent.setAction("broadcastChangeRole");

                        context.sendBroadcast(intent);
                    }

                }

                // Success result: for example {"code":1,"returnValue":""} for actions that return
                // nothing, or the stored ticket for GetMobileTicket.
                JSONObject resultJsonObject = new JSONObject();
                resultJsonObject.put("code", 1);
                resultJsonObject.put("returnValue", returnValue);
                String result = resultJsonObject.toString();
                T.show("最后返回的结果：" + result);
                return result;
            } catch (Exception ex) {

                // Error result with code -1, the exception message, and the file name and line
                // number of the first stack frame whose file name contains "WebViewBridge". When
                // no frame matches, url and line are left out.
                JSONObject resultJsonObject = new JSONObject();
                resultJsonObject.put("code", -1);
                resultJsonObject.put("returnValue", "");
                resultJsonObject.put("msg", ex.getMessage());

                for (StackTraceElement stackTraceElement : ex.getStackTrace()) {
                    if (stackTraceElement.getFileName().contains("WebViewBridge")) {
                        resultJsonObject.put("url", stackTraceElement.getFileName());
                        resultJsonObject.put("line", stackTraceElement.getLineNumber());
                        break;
                    }
                }

                String result = resultJsonObject.toString();

                return result;
            }
        }
    }

    /**
     * Iterates the keys in the order data.keys() returns them and builds key=value pairs. The
     * separator is empty before the first pair and "&" after it. For example {"id":7,"type":"a"}
     * gives "id=7&type=a", and an empty object gives "". getString turns numbers into their text.
     */
    private String getQueryString(JSONObject data) throws JSONException {
        String queryString = "";
        Iterator<String> iterator = data.keys();
        String connector = "";
        while (iterator.hasNext()) {
            String sKey = iterator.next();
            String sValue = data.getString(sKey);

            queryString += (connector + sKey + "=" + sValue);

            connector = "&";
        }

        return queryString;
    }

    /**
     * Type 1 opens SelectCity, and every other value opens SelectCityForSearch. Both use request
     * code 3001, so the hosting Activity's onActivityResult must handle that code to get the
     * chosen city.
     */
    public void selectCity(int type) {
        Intent intent = new Intent();
        if (type == 1) {
            intent.setClass(context, SelectCity.class);
        } else {
            intent.setClass(context, SelectCityForSearch.class);
        }
        context.startActivityForResult(intent, 3001);
        context.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /**
     * Each listener below is optional. While one is null, the actions that depend on it are
     * skipped without any error.
     */
    private OnCallbackReceiveListener onCallbackReceiveListener;
    private OnMessageReceiveListener onMessageReceiveListener;
    private OnUploadLister onUploadLister;
    private PipeLineCargoListListener onPipeLineCargoListListener;
    private OnRoleChangeListener onRoleChangeListener;
    private OnAlipayListener alipaylistener;

    /**
     * Once set, this listener sees every action after the built-in branches have run.
     */
    public void setOnCallbackReceiveListener(
            OnCallbackReceiveListener onCallbackReceiveListener) {
        this.onCallbackReceiveListener = onCallbackReceiveListener;
    }

    /**
     * Called before the callback listener for each message, with the same action and parameters.
     */
    public void setOnMessageReceiveListener(
            OnMessageReceiveListener onMessageReceiveListener) {
        this.onMessageReceiveListener = onMessageReceiveListener;
    }

    /**
     * Delivers an asynchronous result to the page by calling webViewBridge.receive. The JSON text
     * is wrapped in a single-quoted JavaScript string, so the page receives text that it must
     * parse itself.
     */
    public void sendToReceive(JSONObject jsonObject) {
        String jsonData = jsonObject.toString();
        webView.loadUrl("javascript:webViewBridge.receive('" + jsonData + "');");
    }


    public void sendToCallback(JSONObject jsonObject) {

    }

    /**
     * Tells the page which route closed by calling webViewBridge.onRouteCloseCallback with
     * closeUrl as a single-quoted string argument.
     */
    public void routeCloseCallback(String closeUrl) {
        webView.loadUrl("javascript:webViewBridge.onRouteCloseCallback('"
                + closeUrl + "');");
    }

    public OnUploadLister getOnUploadLister() {
        return onUploadLister;
    }

    public void setOnUploadLister(OnUploadLister onUploadLister) {
        this.onUploadLister = onUploadLister;
    }

    public PipeLineCargoListListener getOnPipeLineCargoListListener() {
        return onPipeLineCargoListListener;
    }

    public void setOnPipeLineCargoListListener(
            PipeLineCargoListListener onPipeLineCargoListListener) {
        this.onPipeLineCargoListListener = onPipeLineCargoListListener;
    }

    /**
     * When set, RefreshMainPage calls this listener instead of sending the role-change broadcast.
     */
    public void setOnRoleChangeListener(OnRoleChangeListener onRoleChangeListener) {
        this.onRoleChangeListener = onRoleChangeListener;
    }

    /**
     * Receives each message's action and parameters after the built-in handling. A JSONException
     * it throws turns the result into code -1.
     */
    public static interface OnCallbackReceiveListener {
        public void onReceive(String action, JSONObject jsonObject)
                throws JSONException;
    }

    /**
     * Same shape as the callback listener. It is invoked first when both are set.
     */
    public static interface OnMessageReceiveListener {
        public void onReceive(String action, JSONObject jsonObject)
                throws JSONException;
    }

    /**
     * selectImage is called for SelectImage messages that carry a type, and uploadBitmap for
     * UploadImage messages.
     */
    public static interface OnUploadLister {
        public void selectImage(Activity activity, int mImageType, String folderPath);

        public void uploadBitmap() throws JSONException;
    }

    /**
     * onItemSelect and onItemCancel receive the page's "id" string. onCreatePipieItem takes no
     * argument.
     */
    public static interface PipeLineCargoListListener {
        public void onItemSelect(String pipeId);

        public void onItemCancel(String pipeId);

        public void onCreatePipieItem();
    }

    /**
     * Receives the integer role code that RefreshMainPage has already saved to preferences.
     */
    public static interface OnRoleChangeListener {
        public void onRoleChange(int role);
    }

    /**
     * Receives the amount and trade number exactly as the page sent them, both as strings.
     */
    public static interface OnAlipayListener {
        public void pay(String money, String out_trade_no);
    }

    public void setAlipayListener(OnAlipayListener listner) {
        this.alipaylistener = listner;
    }

    public OnAlipayListener getAlipayListener() {
        return this.alipaylistener;
    }

    /**
     * Each call builds and starts a new client with high-accuracy mode and gcj02 coordinates, then
     * overwrites mLocationClient. The listener stops the client after its first fix, so each call
     * yields one location pushed back to the page.
     */
    public void getLocation() {
        //声明LocationClient类
        mLocationClient = new LocationClient(context.getApplicationContext());

        // 注册监听函数
        CLocationListener mMyLocationListener = new CLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);


        // 设置定位参数
        LocationClientOption option = new LocationClientOption();
        // 设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置坐标类型
        option.setCoorType("gcj02");
        // 设置定位结果时间间隔
        int span = 1000 * 60 * 60;
        // 1000 * 60 * 60 = 3,600,000 ms, one hour between repeated fixes. Because the listener
        // stops the client after the first fix, a repeat does not normally happen.
        option.setScanSpan(span);
        // 设置不需要地址信息
        option.setIsNeedAddress(false);

        // 将参数配置到LocationClient
        mLocationClient.setLocOption(option);
        // The fix arrives asynchronously in CLocationListener.onReceiveLocation and not as a
        // return value.
        mLocationClient.start();
    }

    /**
     * Turns one location result into a {"actionResult":"GetLocation","code","lat","lng"} message
     * for the page, then stops the client.
     */
    public class CLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            String lat = "";
            String lng = "";
            // The code is always sent, as a string, so the page can judge the result. lat and lng
            // stay empty strings unless the code is 161, 61 or 66.
            int code = location.getLocType();

            if (code == 161 || code == 61) {
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());
            }
            if (code == 66) {
                lat = String.valueOf(location.getLatitude());
                lng = String.valueOf(location.getLongitude());
            }

            // A put failure is only printed, and the message is sent with whatever fields were
            // set.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("actionResult", "GetLocation");
                jsonObject.put("code", String.valueOf(code));
                jsonObject.put("lat", lat);
                jsonObject.put("lng", lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            T.show("经纬度：lat:" + lat + " lng:" + lng);
            sendToReceive(jsonObject);
            // Stops the client currently held in the field. If getLocation has run again in the
            // meantime, that is the newer client and not the one that produced this fix.
            mLocationClient.stop();
        }

    }

}
