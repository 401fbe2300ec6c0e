/*
 * Shows a splash layout, waits about one second on a Timer, then asks an UpdateManager to check
 * for a new app version, which reports back through the IUpdateListener callbacks this activity
 * implements. When no update is needed, donotUpdateCallback copies the bundled web folder from
 * assets to local storage if the saved file count is missing or has changed. It then stores a
 * default html version and opens either the welcome guide or the tab screen, based on a
 * first-login flag in the "lahuobao" preferences. If the copy fails, the same routing happens
 * after a two-second delay.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobao.util.T;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends Activity implements IUpdateListener{

	private Context mContext;
	/**
	 * Countdown in timer ticks. The first tick comes at 1000 ms and the count starts at 1, so the
	 * update check starts after about one second; a start value of 3 would give about three
	 * seconds.
	 */
	private int show_second=1;

	IUpdateListener listener=this;

	private static final int OVERTASK = 0;

	Timer timer=new Timer();

	/**
	 * Runs on the Timer's own thread, so it only counts down and posts a message; the UI work and
	 * the update check happen in the handler on the main thread.
	 */
	TimerTask task = new TimerTask()
	{
		public void run()
		{
			show_second-=1;
			Message message = new Message();
			if(show_second==0){
				message.what = OVERTASK;
				handler.sendMessage(message);
			}
		}
	};


	/**
	 * Built while the activity is constructed, so its messages are handled on the main thread's
	 * looper.
	 */
	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OVERTASK:
				// Stops the timer thread, which would otherwise keep ticking for as long as the
				// activity lives.
				timer.cancel();
				//开始检查更新
				UpdateManager updateMgr = new UpdateManager(mContext, StartActivity.getAppVersionCode(mContext), listener);
				T.r("下载开始");

				updateMgr.checkUpdate();

				break;
			default:
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext=this;
		setContentView(R.layout.start_page);

		timer.schedule(task, 1000, 1000);

	}

	private void copyHtml(String dirPath,String targetDirPath) throws IOException{
		AssetManager assetManager = mContext.getAssets();
		String[] filesStrings = assetManager.list(dirPath);
		copyFiles(dirPath, filesStrings, targetDirPath);
	}

	/**
	 * 把assets中指定文件夹的文件copy到目标文件夹，子文件夹递归copy
	 * @param dirPath copy文件夹的路径
	 * @param filesStrings 指定文件夹的所有文件名(包括文件夹的名字)
	 * @param targetDirPath 目标文件所在的文件夹
	 * @throws IOException 
	 */
	private void copyFiles(String dirPath,String[] filesStrings,String targetDirPath) throws IOException{
		// mkdir creates only the last path element, so the parent of targetDirPath must already
		// exist.
		File targetDirFile = new File(targetDirPath);
		if (!targetDirFile.exists()) {
			targetDirFile.mkdir();
		}
		for (String file : filesStrings) {
			// A name that contains a dot is copied as a file, and any other name is treated as a
			// folder. For example, 'index.html' is copied, while 'js' gets a new target folder and
			// a recursive call that lists 'web/js' from assets.
			if (isFileByName(file)) {
				boolean result = copyFileFromAssets(dirPath+"/"+file, targetDirPath+"/"+file);
				LogUtils.v(dirPath+"/"+file+" copy result:"+result);
			}else {
				//既然是文件夹，那么就必须递归复制文件夹里的文件
				String _targetDirPath = targetDirPath+"/"+file;
				File _targetFile = new File(_targetDirPath);
				if(!_targetFile.exists()){
					_targetFile.mkdir();
				}
				copyFiles(dirPath+"/"+file, mContext.getAssets().list(dirPath+"/"+file), _targetDirPath);
			}
		}
	}

	/**
	 * assets中文件的名字指定下需要copy的文件
	 * @param assetsFilePath assets文件的路径
	 * @param targetFileFullPath 需要保存到的文件路径
	 * @return 是否copy成功
	 */
	public boolean copyFileFromAssets(String assetsFilePath,String targetFileFullPath){
		boolean isSuccess = false;
		try {
			InputStream assestsFileImputStream = mContext.getAssets().open(assetsFilePath);
			isSuccess = FileHelper.copyFile(assestsFileImputStream, targetFileFullPath);
		} catch (IOException e) {
			isSuccess = false;
			e.printStackTrace();
		}
		return isSuccess;
	}

	private static boolean isFileByName(String string){
		boolean isFile = false;
		if (string.contains(".")) {
			isFile = true;
		}
		return isFile;
	}

	/**
	 * Fallback route used after a failed copy: waits 2000 ms, then picks the same destination as
	 * donotUpdateCallback. finish() removes the splash from the back stack.
	 */
	private void redirectView() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				boolean isFristLogin=isFirstLogin();
				if(isFristLogin){
					Intent intent = new Intent(StartActivity.this, WelcomeActivity.class);
					startActivity(intent);//直接去引导界面
					finish();
				}else {
					Intent intent = new Intent(StartActivity.this, TabMainActivity.class);
					startActivity(intent);//直接去主界面
					finish();
				}
			}
		}, 2000);
	}

	// 是否第一次登录
	private boolean isFirstLogin() {
		SharedPreferences preferences = mContext.getSharedPreferences(
				"lahuobao",
				Context.MODE_PRIVATE);
		// Defaults to true, so a device with no stored flag is sent to WelcomeActivity.
		return preferences.getBoolean("isFirstLogin", true);
	}

	/**
	 * 获取应用程序的版本信息
	 *
	 * @param context
	 * @return
	 */
	public static int getAppVersionCode(Context context) {
		return getPackageInfo(context).versionCode;
	}


	/**
	 * 获取应用程序的包信息，即Manifest中的信息，可用来获取版本
	 *
	 * @param context
	 * @return
	 */
	private static PackageInfo getPackageInfo(Context context) {
		// Stays null if the package lookup throws, and that null is what gets returned.
		PackageInfo pi = null;
		try {
			PackageManager pm = context.getPackageManager();
			pi = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
			return pi;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pi;
	}



	@Override
	protected void onPause() {
		super.onPause();
		// Reports this screen's pause and resume to the JPush SDK; the two calls are paired.
		JPushInterface.onPause(mContext);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(mContext);
	}

	@Override
	public void needUpdateCallback() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void donotUpdateCallback() {
		T.r("进入 donotUpdateCallback");
		try {
			File file = new File(Environment.getExternalStorageDirectory(), mContext.getResources().getString(R.string.webfolderName)+HttpHelp.getVersion(mContext));
			T.show("f存储文件的路径:"+file.getAbsolutePath());
			//如果之前没有存储过文件个数，或者文件个数和之前存储的不一样，就使用copyHtml语句
			if (HttpHelp.getSaveHtmlFileNumber(mContext) == 0 || HttpHelp.getHtmlFileNumber(mContext) != HttpHelp.getSaveHtmlFileNumber(mContext)) {
				T.show("需要copy html");
				copyHtml(mContext.getResources().getString(R.string.webfolderName),HttpHelp.getAppHtmlStorageFolder(mContext));
				HttpHelp.saveHtmlFileNumber(mContext, HttpHelp.getHtmlFileNumber(mContext));
			}
			T.r("copy完成");
			// Sets the stored html version to 1100 when it is not above zero; 1100 is also the
			// floor used by TabMainActivity.getHtmlVersionCode.
			if(HttpHelp.getHtmlVersion(mContext) <= 0){
				HttpHelp.saveHtmlVersion(mContext, 1100);
			}
			boolean isFristLogin=isFirstLogin();
			if(isFristLogin){
				Intent intent = new Intent(StartActivity.this, WelcomeActivity.class);
				startActivity(intent);//直接去引导界面
				finish();
			}else {
				Intent intent = new Intent(StartActivity.this, TabMainActivity.class);
				startActivity(intent);//直接去主界面
				finish();
			}
		} catch (IOException e)
		{
			// Any IOException from the copy falls back to redirectView, so the user still leaves
			// the splash screen.
			e.printStackTrace();
			redirectView();
		}
	}

	@Override
	public void updateErrorCallback(String msg) {
		// Only shows the message; this method does not navigate anywhere.
		Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
	}
}
