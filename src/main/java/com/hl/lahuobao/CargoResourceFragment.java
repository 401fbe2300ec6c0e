/*
 * Shows the cargo home page in a WebView from locally stored HTML, after checking whether a newer
 * HTML resource version exists. onCreateView compares the saved and newest version numbers and,
 * when an update is needed, asks the user; on confirmation the handler starts a worker thread that
 * runs downloadhtml, which fetches a JSON resource list, saves each listed file and records the
 * new version. The worker reports back only through mHandler messages, which set progress text,
 * hide the dialog, show an error toast or load home.html. The fragment also forwards two button
 * clicks to the page as JSON through the bridge and switches the host tab activity when the role
 * changes.
 */
package com.hl.lahuobao;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hl.lahuobao.controls.MyAlertDialog;
import com.hl.lahuobao.controls.MyDialog;
import com.hl.lahuobao.controls.MyProgressBar;
import com.hl.lahuobao.enumtype.ERoleType;
import com.hl.lahuobao.enumtype.E_Encoding;
import com.hl.lahuobao.enumtype.E_FileType;
import com.hl.lahuobao.httpentity.DownloadJsonObject;
import com.hl.lahuobao.httpentity.HtmlDownloadResource;
import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobao.httpkit.HttpTool;
import com.hl.lahuobao.util.T;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CargoResourceFragment extends Fragment implements WebViewBridgeCallbacks, WebViewBridge.OnRoleChangeListener {
	
	private static final String TAG = "CargoResourceFragment";
	/**
	 * Result codes of downloadhtml: SUCCESS and NONEEDUPDATE end in SHOW_WEB, while the three
	 * negative codes all end in the error toast.
	 */
	private static final int DOWNLOAD_VERSION_LISTFILE_ERROR = -2;
	private static final int DOWNLOAD_VERSION_LISTFILE_EMPTY_ERROR = -3;
	private static final int DOWNLOAD_VERSION_IOERROR = -1;
	private static final int DOWNLOAD_VERSION_SUCCESS = 200;
	private static final int DOWNLOAD_VERSION_NONEEDUPDATE = 0;

	private WebViewBridge bridge;
	/**
	 * Filled by compareWithVersion and then reused in the update prompt's message text.
	 */
	private int newVersion = 0;
	private int currentVersion = 0;
	/**
	 * Extra save attempts for HTML and JavaScript files after the first failed write, so at most
	 * four writes per file.
	 */
	private final int SAVE_DOWNLOAD_FILE_RETRY_COUNT = 3;
	private Gson mGson = new Gson();
	private final int DOWNLOAD_HTML_RESOURCE_LIST_ERROR = -2001;
	private final int SHOW_WEB = 3001;
	private final int SHOW_LOADING_PROGRESS = 1;
	private final int HIDEN_LOADING_PROGRESS = 2;
	private final int DISPLAY_MESSAGE = 3;
	private final int DOWNLOAD_NEW_VERSION = 4;
	/**
	 * Bundle key read by the DISPLAY_MESSAGE case; the default text is shown when the key is
	 * absent.
	 */
	private final String KEY_PROGRESS_TEXT = "text";
	private final String VALUE_PROGRESS_DEFAULT = "正在加载";
	private MyDialog mProgressDialog;
	FragmentActivity mContext;
	@ViewInject(R.id.wv_cargo)
	WebView wv_cargo;
	private MyAlertDialog mAlertDialog;
	TabMainActivity tabMain;


	/** * 加载html资源文件的多线程 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			Message tMsg = new Message();
			// The saved HTML version is passed as htmlId, so the list request depends on what
			// compareWithVersion found stored.
			String downloadUrl = "https://www.freight-app.example".concat("/mobile/html-resource.html?htmlId=" + getHtmlVersion(mContext) + "&out=json");
			int rct = downloadhtml(downloadUrl);
			switch (rct) {
				case DOWNLOAD_VERSION_SUCCESS: // 资源文件下载完成并更新完成
					// 清空广告状态
					T.clearAdState();
					tMsg.what = SHOW_WEB;
					break;
				case DOWNLOAD_VERSION_IOERROR:
					tMsg.what = DOWNLOAD_HTML_RESOURCE_LIST_ERROR;
					break;
				case DOWNLOAD_VERSION_LISTFILE_ERROR: // 下载列表文件失败
					tMsg.what = DOWNLOAD_HTML_RESOURCE_LIST_ERROR;
					break;
				case DOWNLOAD_VERSION_LISTFILE_EMPTY_ERROR: // 下载列表文件内容为空
					tMsg.what = DOWNLOAD_HTML_RESOURCE_LIST_ERROR;
					break;
				case DOWNLOAD_VERSION_NONEEDUPDATE: // 无需下载
					tMsg.what = SHOW_WEB;
					break;
			}

			// Runs on the worker thread; posting to mHandler moves the UI work to the thread whose
			// looper the handler was created on.
			mHandler.sendMessage(tMsg);
		}


		private int getHtmlVersion(Context mContext) {
			return HttpHelp.getHtmlVersion(mContext);
		}
	};
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DOWNLOAD_HTML_RESOURCE_LIST_ERROR:
				Toast.makeText(mContext, "下载网络资源发生错误", Toast.LENGTH_LONG).show();
				hiddenProgress();
				break;
			case SHOW_LOADING_PROGRESS:
				mProgressDialog.show();
				break;
			case HIDEN_LOADING_PROGRESS:
				if (CargoResourceFragment.this.mProgressDialog != null && CargoResourceFragment.this.mProgressDialog.isShowing()) {
					CargoResourceFragment.this.mProgressDialog.dismiss();
				}
				break;
			case DISPLAY_MESSAGE:
				// Requires mProgressDialog from onCreateView and a tipTextView inside its layout;
				// the dialog is shown if it is not already visible.
				TextView progressTextView = (TextView) mProgressDialog.findViewById(R.id.tipTextView);
				progressTextView.setText(msg.getData().getString(KEY_PROGRESS_TEXT, VALUE_PROGRESS_DEFAULT));
				if (!mProgressDialog.isShowing()) {
					mProgressDialog.show();
				}
				break;
			case DOWNLOAD_NEW_VERSION:
				// The download runs off the handler's thread because downloadhtml does network and
				// file I/O.
				new Thread(runnable).start();
				break;
			case SHOW_WEB:
				// 加载url
				try {
					// Reached both after a successful update and when none was needed; if the
					// storage folder throws, no page loads but the progress dialog is still
					// hidden.
					String fileUrl = "file://" + HttpHelp.getAppHtmlStorageFolder(mContext) + "/home.html";
					wv_cargo.loadUrl(fileUrl);
				} catch (IOException e) {
					e.printStackTrace();
				}
				hiddenProgress();
				break;
			}
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Both buttons send the page a JSON object with a single actionResult key naming the
			// action.
			JSONObject jsonObject = new JSONObject();
			switch (v.getId()) {
			case R.id.txt_searchingText:
				try {
					jsonObject.put("actionResult", "search_cargo");
					bridge.sendToReceive(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.lay_new_cargo:
				try {
					jsonObject.put("actionResult", "new_cargo_onclick");
					bridge.sendToReceive(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	};
	

	/**
	 * Neither argument is used; the fragment gets an empty arguments bundle.
	 */
	public static Fragment newInstance(String goOutType, Object location) {
		CargoResourceFragment newFragment = new CargoResourceFragment();
		Bundle bundle = new Bundle();
		newFragment.setArguments(bundle);
		return newFragment;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// mContext must be set first because the version check, dialogs and preferences below all
		// use it.
		mContext = getActivity();
		T.show("CargoResourceFragment onCreateView");
		
		View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.cargo_resource_fragment, null);
		// Injection fills wv_cargo, so it has to happen before the WebViewBridge is built around
		// it.
		ViewUtils.inject(this, mainView);
		mainView.findViewById(R.id.txt_searchingText).setOnClickListener(clickListener);
		mainView.findViewById(R.id.lay_new_cargo).setOnClickListener(clickListener);
		mProgressDialog = MyProgressBar.createLoadingDialog(mContext, "正在加载");
		mAlertDialog = new MyAlertDialog(getActivity()).builder();
		mAlertDialog.setShowPosBtn(false);
		bridge = new WebViewBridge(wv_cargo);
		// 检查更新版本
		if (compareWithVersion()) {
			downloadNewVersion();
		}else{
			// 加载url
			try {
				String fileUrl = "file://" + HttpHelp.getAppHtmlStorageFolder(mContext) + "/home.html";
				wv_cargo.loadUrl(fileUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		bridge.setOnRoleChangeListener(this);
		// Must be assigned before onRoleChange below, which calls into the host activity; the cast
		// requires the host to be TabMainActivity.
		tabMain = (TabMainActivity) mContext;
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences("lahuobao", Context.MODE_PRIVATE);
		// A missing currentRole defaults to "1" and is treated as the driver role.
		String role_text = mSharedPreferences.getString("currentRole", "1");
		if (role_text.equals("1")) {
			onRoleChange(ERoleType.DRIVER.getCode());
			
		}else{
			onRoleChange(ERoleType.CARGOER.getCode());
		}
		return mainView;
	}


	/** * 对比版本 * * @return true:需要升级,false:不需要升级 */
	private boolean compareWithVersion() {
		newVersion = HttpHelp.getNewHtmlVersion(mContext);
		currentVersion = HttpHelp.getHtmlVersion(mContext);
		return currentVersion == -1 || newVersion > currentVersion;
	}
	
	private void downloadNewVersion() {		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(R.string.web_update_title);
		builder.setMessage("当前文件版本[" + currentVersion + "]，最新版本[" + newVersion + "]，是否更新到最新版本？");
		// 更新
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.web_update_confirm, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 显示下载对话框
				Message loadingMsgMessage = new Message();
				loadingMsgMessage.what = DOWNLOAD_NEW_VERSION;
				mHandler.sendMessage(loadingMsgMessage);
			}
		});

		builder.setNegativeButton(R.string.soft_update_later, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// 加载url
				try {
					String fileUrl = "file://" + HttpHelp.getAppHtmlStorageFolder(mContext) + "/home.html";
					wv_cargo.loadUrl(fileUrl);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		Dialog noticeDialog = builder.create();
		noticeDialog.show();
	}


	/**
	 * Safe to call from the worker thread because it only posts a DISPLAY_MESSAGE to mHandler.
	 */
	private void showProgressText(String value) {
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = DISPLAY_MESSAGE;
		Bundle data = new Bundle();
		data.putString(KEY_PROGRESS_TEXT, value);
		loadingMsgMessage.setData(data);
		mHandler.sendMessage(loadingMsgMessage);
	}

	/**
	 * 隐藏进度栏
	 */
	protected void hiddenProgress() {
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = HIDEN_LOADING_PROGRESS;
		mHandler.sendMessage(loadingMsgMessage);
	}


	/**
	 * Runs on the worker thread and returns one of the DOWNLOAD_VERSION codes; any exception
	 * thrown while fetching, parsing or saving is caught at the end and becomes
	 * DOWNLOAD_VERSION_IOERROR.
	 */
	private int downloadhtml(String url) {
		int result = DOWNLOAD_VERSION_NONEEDUPDATE;
		try {
			byte[] downloadListBytes;
			String httpResponseMsgString;
			DownloadJsonObject downloadJsonObject;

			showProgressText("正在检查资源文件版本");

			downloadListBytes = HttpTool.getHtmlByUrl(url, E_Encoding.UTF_8);
			httpResponseMsgString = new String(downloadListBytes, E_Encoding.UTF_8.getString());
			// A parse that yields null makes the getData call below throw, which the outer catch
			// turns into DOWNLOAD_VERSION_IOERROR.
			downloadJsonObject = mGson.fromJson(httpResponseMsgString, new TypeToken<DownloadJsonObject>() {
			}.getType());
			// A null or empty list stores the newest version number as current, so the next
			// comparison finds nothing to update, and reports NONEEDUPDATE without checking the
			// response code.
			if (downloadJsonObject.getData().getHtmlResourceList() == null || downloadJsonObject.getData().getHtmlResourceList().isEmpty()) {
				HttpHelp.saveHtmlVersion(mContext, HttpHelp.getNewHtmlVersion(mContext));
				result = DOWNLOAD_VERSION_NONEEDUPDATE;
			} else {
				showProgressText("正在更新资源文件");
				// Only a non-empty list reaches the code check; a code other than 200 returns
				// LISTFILE_ERROR without saving any version.
				if (downloadJsonObject != null && downloadJsonObject.getCode() == 200) {
					for (int index = 0; index < downloadJsonObject.getData().getHtmlResourceList().size(); index++) {
						HtmlDownloadResource resource = downloadJsonObject.getData().getHtmlResourceList().get(index);
						// The resource path is appended after "/m" on the server host and is also
						// the file name relative to the local HTML folder.
						String downloadFileUrl = "https://www.freight-app.example".concat("/m" + resource.getResourcePath());
						byte[] sourceFileBytes = HttpTool.getHtmlByUrl(downloadFileUrl, E_Encoding.GBK);
						String fileName = resource.getResourcePath();
						boolean sourceFileSaveResult;
						showProgressText("下载 " + fileName);
						String savePath = HttpHelp.getAppHtmlStorageFolder(mContext);
						// The type is the text after the last dot; with no dot, lastIndexOf gives
						// -1 and the whole name is used.
						String fileType = fileName.substring(fileName.lastIndexOf(".") + 1);
						// Every file is written once from the fetched bytes whatever its type; the
						// image branches below then download the file again through downloadImage.
						sourceFileSaveResult = FileHelper.createFile(savePath, fileName, sourceFileBytes);
						
						int downloadRetryTime = 0;

						// An HTML or JavaScript file that still fails after the retries aborts the
						// whole update with IOERROR and leaves the stored version unchanged.
						if (fileType.equalsIgnoreCase(E_FileType.HTML.getString()) || fileType.equalsIgnoreCase(E_FileType.JAVASCRIPT.getString())) {
							while (!sourceFileSaveResult && downloadRetryTime < SAVE_DOWNLOAD_FILE_RETRY_COUNT) {
								Log.v(TAG, "Download html resource item failed and retry download at :" + downloadRetryTime);
								sourceFileSaveResult = FileHelper.createFile(savePath, fileName, sourceFileBytes);
								downloadRetryTime++;
							}
							if (sourceFileSaveResult) {
								Log.v(TAG, "resource id:" + resource.getResourceId() + ", " + fileName + " has been created.");
							} else {
								Log.v(TAG, "Html source item file failed.");
								return DOWNLOAD_VERSION_IOERROR;
							}
						} else if (fileType.equalsIgnoreCase(E_FileType.JPEG.getString())) {
							// Image failures are only logged and do not stop the update or change
							// its result.
							try {
								FileHelper.downloadImage(mContext, downloadFileUrl, savePath, fileName, Bitmap.CompressFormat.JPEG);
								Log.v(TAG, downloadFileUrl + " has been created.");
							} catch (Exception e) {
								e.printStackTrace();
								Log.v(TAG, downloadFileUrl + "  failed.");
							}
						} else if (fileType.equalsIgnoreCase(E_FileType.GIF.getString())) {
							try {
								FileHelper.downloadImage(mContext, downloadFileUrl, savePath, fileName, Bitmap.CompressFormat.JPEG);
								Log.v(TAG, downloadFileUrl + " has been created.");
							} catch (Exception e) {
								e.printStackTrace();
								Log.v(TAG, downloadFileUrl + "  failed.");
							}
						} else if (fileType.equalsIgnoreCase(E_FileType.JPG.getString())) {
							try {
								FileHelper.downloadImage(mContext, downloadFileUrl, savePath, fileName, Bitmap.CompressFormat.JPEG);
								Log.v(TAG, downloadFileUrl + " has been created.");
							} catch (Exception e) {
								e.printStackTrace();
								Log.v(TAG, downloadFileUrl + "  failed.");
							}
						} else if (fileType.equalsIgnoreCase(E_FileType.PNG.getString())) {
							try {
								FileHelper.downloadImage(mContext, downloadFileUrl, savePath, fileName, Bitmap.CompressFormat.PNG);
								Log.v(TAG, downloadFileUrl + " has been created.");
							} catch (Exception e) {
								e.printStackTrace();
								Log.v(TAG, downloadFileUrl + "  failed.");
							}
						}
					}
				} else {
					return DOWNLOAD_VERSION_LISTFILE_ERROR;
				}
				// The version from the response is stored only after every file has been handled;
				// the file number is written back with its current stored value.
				HttpHelp.saveHtmlVersion(mContext, downloadJsonObject.getData().getHtmlVersion());
				HttpHelp.saveHtmlFileNumber(mContext, HttpHelp.getHtmlFileNumber(mContext));
				result = DOWNLOAD_VERSION_SUCCESS;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "downloadhtml error:" + e.getMessage());
			result = DOWNLOAD_VERSION_IOERROR;
		}
		return result;

	}


	@Override
	public void refresh() {
		// wv_cargo is null until onCreateView injects it, so an earlier refresh does nothing.
		if (wv_cargo != null) {
			wv_cargo.reload();
		}
	}

	@Override
	public void onRoleChange(int role) {
        // The driver code calls changeCargoer and the cargoer code calls changeDriver; any other
        // code changes nothing.
        if (role == ERoleType.DRIVER.getCode()) {
        	tabMain.changeCargoer();
        }else if(role == ERoleType.CARGOER.getCode()){
        	tabMain.changeDriver();
        } 
      
	}
}
