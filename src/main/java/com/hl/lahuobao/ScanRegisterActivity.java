/*
 * Shows a confirm screen for a scanned code whose content arrives as the intent extra resultStr
 * and is used directly as a request URL. The register button sends a GET to it with idNo and
 * userId read from the stored login JSON; close and cancel just go back. On a response, the code
 * field becomes a message shown as a toast and the activity finishes. On a network failure the
 * error is shown as a toast and the screen stays open.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.hl.lahuobao.util.T;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 【二维码关联司机车辆】
 * */
public class ScanRegisterActivity extends Activity implements View.OnClickListener{
	/**
	 * Null if the launching intent had no resultStr extra; send uses it as the URL as is.
	 */
	String result;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanregister);
		findViewById(R.id.btn_close).setOnClickListener(this);
		findViewById(R.id.btn_register).setOnClickListener(this);
		findViewById(R.id.btn_cancle).setOnClickListener(this);
		
		result = getIntent().getStringExtra("resultStr");
	}
	
	/**
	 * Reads loginInfo from the private preferences file lahuobao, takes its user member and parses
	 * that with fastjson. An empty or malformed stored string makes org.json throw JSONException,
	 * so the method then returns "".
	 */
	public String getIdCard() {
		String idcard="";
		try {
			 SharedPreferences	preferences =getSharedPreferences ("lahuobao",Context.MODE_PRIVATE);
		     String identity=preferences.getString("loginInfo", "");
		     T.show("identity:"+identity);
		     JSONObject jsonObjectid=new JSONObject(identity);
		     com.hl.lahuobao.entity.User user =JSON.parseObject(jsonObjectid.getString("user"), com.hl.lahuobao.entity.User.class);
		     idcard=user.getIdcard();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return idcard;
	}
	
	/**
	 * Same steps as getIdCard, parsing the stored login again on each call, so one send reads
	 * preferences twice.
	 */
	public String getIdUser() {
		String userId="";
		try {
			 SharedPreferences	preferences =getSharedPreferences ("lahuobao",Context.MODE_PRIVATE);
		     String identity=preferences.getString("loginInfo", "");
		     T.show("identity:"+identity);
		     JSONObject jsonObjectid=new JSONObject(identity);
		     com.hl.lahuobao.entity.User user =JSON.parseObject(jsonObjectid.getString("user"), com.hl.lahuobao.entity.User.class);
		     userId=user.getUserId().toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userId;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_close:
			onBackPressed();
			break;
		case R.id.btn_register:
			send(result);
			break;
		case R.id.btn_cancle:
			onBackPressed();
			break;
		}
	}
	
	public void send(String strUrl) {
		HttpUtils httputils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Both values travel as query-string parameters appended to the scanned URL.
		params.addQueryStringParameter("idNo",getIdCard());
		params.addQueryStringParameter("userId",getIdUser());
		T.show("strUrl:"+strUrl);
		httputils.send(HttpRequest.HttpMethod.GET, strUrl, params, new RequestCallBack<String>() {

			@Override
			public void onStart() {
				String requestUrl = getRequestUrl();
				T.show("requestUrl:"+requestUrl);
				super.onStart();
			}

			@Override
			public void onSuccess(ResponseInfo<String> result) {
				T.show(result.result);
				try {
					JSONObject jso = new JSONObject(result.result);
					String msg = "";
					// Only 000, 001, 002, 004 and 1000 have messages; any other code leaves msg
					// empty. A response without a code field throws before the toast.
					String code = jso.getString("code");
					if(code.equals("000")){
						msg ="成功";
					}else if(code.equals("001")){
						msg ="二维码过期";
					}else if(code.equals("002")){
						msg ="无配载信息，登录失败";
					}else if(code.equals("004")){
						msg ="用户未登录，请登录后操作";
					}else if(code.equals("1000")){
						msg ="tms系统内部错误";
					}
					T.show("msg:"+msg);
					Toast.makeText(ScanRegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This sits outside the try, so the screen closes after any successful HTTP
				// response, even one whose body cannot be parsed.
				finish();
			}
			
			@Override
			public void onFailure(HttpException error, String message) {
				// There is no finish here, so the user can tap register again.
				T.show("onFailure:"+error.getMessage());
				Toast.makeText(ScanRegisterActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
			}
		});
	}
	
}
