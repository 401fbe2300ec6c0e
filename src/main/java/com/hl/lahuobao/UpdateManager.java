/*
 * Checks the server for a newer app version, asks the user, downloads the APK behind a progress
 * dialog and opens the system installer. checkUpdate sends a GET, parses the JSON reply and
 * compares its versionCode with the one given to the constructor. A newer version calls
 * needUpdateCallback and shows the notice dialog, whose update button opens the download dialog
 * and starts DownloadApkThread. The thread saves the APK to external storage and posts DOWNLOAD,
 * DOWNLOAD_FINISH or DOWNLOAD_ERROR messages to mHandler, which moves the progress bar, installs,
 * or reports the error. Other outcomes reach the caller through the IUpdateListener callbacks.
 */
package com.hl.lahuobao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import com.hl.lahuobao.common.RequestUrlAddress;
import com.hl.lahuobao.enumtype.E_Encoding;
import com.hl.lahuobao.util.T;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用升级管理
 */
public class UpdateManager {

	/* 下载中 */
	private static final int DOWNLOAD = 1;
	/* 下载结束 */
	private static final int DOWNLOAD_FINISH = 2;
	/* 下载失败 */
	private static final int DOWNLOAD_ERROR = 3;

	/**
	 * Builds both dialogs and starts the installer activity, so it has to be a context that can
	 * show dialogs.
	 */
	private Context mContext;
	/* 当前应用的版本号 */
	private int versionCode;
	private IUpdateListener listener;
	/* 服务器上新版本apk的地址 */
	private String apkUrl;

	/**
	 * Both are created in showDownloadDialog before the download thread starts, so they exist by
	 * the time mHandler receives that thread's first message.
	 */
	private ProgressBar mProgress;
	private Dialog mDownloadDialog;

	/**
	 * Created without a Looper argument, so it is bound to the thread that constructs the
	 * UpdateManager; progress updates, install and error reporting run there, not on the download
	 * thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD:
				// 设置进度条位置
				mProgress.setProgress(msg.arg1);
				break;
			case DOWNLOAD_FINISH:
				mDownloadDialog.dismiss();
				// 安装文件
				installApk();
				break;
			case DOWNLOAD_ERROR:
				mDownloadDialog.dismiss();
				// msg.obj is the text built in the download thread's catch block.
				listener.updateErrorCallback((String) msg.obj);
				break;
			default:
				break;
			}
		}
	};

	public UpdateManager(Context context, int versionCode, IUpdateListener listener) {
		this.mContext = context;
		this.versionCode = versionCode;
		this.listener = listener;
	}

	/**
	 * 检测软件更新
	 */
	public void checkUpdate() {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams(E_Encoding.UTF_8.getString());
		http.send(HttpRequest.HttpMethod.GET, RequestUrlAddress.UPDATE_VERSION, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				int serviceCode;
				try {
					JSONObject object = new JSONObject(responseInfo.result);
					// A code other than 200, a missing field or malformed JSON all end in
					// updateErrorCallback("检查更新失败"), and no dialog is shown.
					if (object.getInt("code") != 200) {
						listener.updateErrorCallback("检查更新失败");
						return;
					}
					JSONObject data = object.getJSONObject("data");
					serviceCode = data.getInt("versionCode");
					apkUrl = data.getString("apkUrl");
				} catch (JSONException e) {
					T.show("检查更新的返回无法解析：" + e.getMessage());
					listener.updateErrorCallback("检查更新失败");
					return;
				}
				T.show("服务器版本号：" + serviceCode + " 当前版本号：" + versionCode);
				// Only a strictly greater server number prompts; with server 5 and app 5 the
				// donotUpdateCallback path is taken.
				if (serviceCode > versionCode) {
					listener.needUpdateCallback();
					// 显示提示对话框
					showNoticeDialog();
				} else {
					listener.donotUpdateCallback();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				// The xUtils failure message is passed to the listener unchanged.
				listener.updateErrorCallback(msg);
			}
		});
	}

	/**
	 * 显示软件更新对话框
	 */
	private void showNoticeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_update_title);
		builder.setMessage(R.string.soft_update_info);
		// Not cancelable, so back cannot dismiss it and the user has to choose update or later.
		builder.setCancelable(false);
		// 更新
		builder.setPositiveButton(R.string.soft_update_updatebtn, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 显示下载对话框
				showDownloadDialog();
			}
		});
		// 稍后更新
		builder.setNegativeButton(R.string.soft_update_later, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Choosing later is reported to the listener the same way as having no newer
				// version.
				listener.donotUpdateCallback();
			}
		});
		Dialog noticeDialog = builder.create();
		noticeDialog.show();
	}

	/**
	 * 显示软件下载对话框
	 */
	private void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.soft_updating);
		builder.setCancelable(false);
		// Horizontal style with max 100 matches the percent the download thread sends as arg1.
		mProgress = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
		mProgress.setMax(100);
		builder.setView(mProgress);
		mDownloadDialog = builder.create();
		mDownloadDialog.show();
		// 下载文件
		new DownloadApkThread().start();
	}

	/**
	 * 下载文件线程
	 */
	private class DownloadApkThread extends Thread {
		@Override
		public void run() {
			try {
				// The network work runs on this thread, not the main one; apkUrl was set by the
				// successful check that led to this dialog.
				HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
				conn.connect();
				// 获取文件大小
				int length = conn.getContentLength();
				InputStream is = conn.getInputStream();
				// installApk rebuilds this same path from R.string.apkname, so the two places must
				// stay in step.
				File apkFile = new File(Environment.getExternalStorageDirectory(), mContext.getString(R.string.apkname));
				FileOutputStream fos = new FileOutputStream(apkFile);
				int count = 0;
				int progress = 0;
				byte[] buf = new byte[1024];
				int numread;
				while ((numread = is.read(buf)) != -1) {
					fos.write(buf, 0, numread);
					count += numread;
					// 计算进度条位置，进度变化时更新
					int current = length > 0 ? (int) (((float) count / length) * 100) : 0;
					// The percent is bytes read so far over Content-Length: 512 of 2048 bytes
					// gives 25. When the server sends no length, getContentLength returns -1, the
					// percent stays 0 and no progress message is sent. A message is posted only
					// when the whole percent changes, so there is at most one per percent step
					// rather than one per 1 KB read.
					if (current != progress) {
						progress = current;
						mHandler.sendMessage(mHandler.obtainMessage(DOWNLOAD, progress, 0));
					}
				}
				fos.close();
				is.close();
				conn.disconnect();
				// 下载完成
				mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
			} catch (IOException e) {
				e.printStackTrace();
				// The prefixed text goes to the handler, which dismisses the dialog and passes the
				// text to the listener on the handler's thread.
				mHandler.sendMessage(mHandler.obtainMessage(DOWNLOAD_ERROR, "下载新版本失败：" + e.getMessage()));
			}
		}
	}

	/**
	 * 安装APK文件
	 */
	private void installApk() {
		File apkFile = new File(Environment.getExternalStorageDirectory(), mContext.getString(R.string.apkname));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type makes ACTION_VIEW resolve to the package installer for the
		// downloaded file.
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}
}
