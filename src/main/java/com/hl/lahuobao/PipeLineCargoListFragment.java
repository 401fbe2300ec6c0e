/*
 * Hosts a WebView page loaded from the app's local HTML storage folder and connects it to native
 * features through a WebViewBridge: role switching, payment, image picking, compression, upload to
 * Alibaba Cloud OSS and region-picker results. Native results go back to the page as JSON objects
 * whose "actionResult" key names the event. For images, selectImage records a queue entry per
 * upload folder and starts the camera (request 209) or the gallery (905). TabMainActivity forwards
 * the result to sentMsg, which decodes a bitmap for CompressTask, and the compressed file is
 * stored back into that entry. uploadBitmap later drains the queue one file at a time, and
 * mHandler turns progress and outcome messages into dialog updates and JSON replies.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.AuthenticationType;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alibaba.sdk.android.oss.model.TokenGenerator;
import com.alibaba.sdk.android.oss.storage.OSSBucket;
import com.alibaba.sdk.android.oss.storage.OSSData;
import com.alibaba.sdk.android.oss.util.OSSToolKit;
import com.hl.lahuobao.controls.MyDialog;
import com.hl.lahuobao.controls.MyProgressBar;
import com.hl.lahuobao.enumtype.ERoleType;
import com.hl.lahuobao.enumtype.E_GetImageType;
import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobao.util.BitmapHelp;
import com.hl.lahuobao.util.PayUtils;
import com.hl.lahuobao.util.PhotoTool;
import com.hl.lahuobao.util.T;
import com.hl.lahuobao.util.TextTool;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext is cast to TabMainActivity in several places, so this fragment only works when attached
 * to that activity.
 */
public class PipeLineCargoListFragment extends Fragment implements
		WebViewBridgeCallbacks, WebViewBridge.PipeLineCargoListListener,
		WebViewBridge.OnRoleChangeListener, WebViewBridge.OnUploadLister, WebViewBridge.OnAlipayListener,
		TabMainActivity.FragmentListener {
	/**
	 * Created in onCreateView, and every reply to the page goes through it, so page callbacks must
	 * not arrive before the view exists.
	 */
	WebViewBridge bridge;
	
	Context mContext;
	@ViewInject(R.id.wv_pipeline)
	WebView wv_pipeline;

	protected MyDialog loading_progressBar;

	/**
	 * Static, so it is shared by every instance; InitOSSEnviroment reconfigures it before each
	 * upload run.
	 */
	private static OSSService ossService = OSSServiceProvider.getService();
	/**
	 * Assigned only by InitOSSEnviroment, so UpdateSinglePhoto depends on UploadPhotoToOSS having
	 * run first.
	 */
	private OSSBucket bucket;

	/**
	 * Upload queue with at most one entry per folder (compared ignoring case), because selectImage
	 * reuses a matching entry; uploads remove entries from the front.
	 */
	private List<UploadFileCls> uploadFiles = new ArrayList<UploadFileCls>();
	/**
	 * The entry the latest pick belongs to; getImage and CompressTask.onPostExecute read it, so
	 * selectImage must have set it before the activity result comes back.
	 */
	private UploadFileCls currentFileCls;

	/**
	 * Keeps the last camera target path, so a later 209 or 904 result decodes that same path
	 * again.
	 */
	private String capturePath = "";

	private static final int SHOW_PROGRESS = 0x001;
	private static final int HIDEN_PROGRESS = 0x002;
	private static final int PHOTO_UPLOAD_FAIL = -1001;
	private static final int PHOTO_UPLOAD_SUCCESS = 1001;
	private static final int PHOTO_SHOW_PICTURE_LOCAL = 1002;

	/**
	 * Bundle key for the dialog text; the handler replaces the text only when the value differs
	 * from VALUE_PROGRESS_DEFAULT, ignoring case.
	 */
	private final String KEY_PROGRESS_TEXT = "text";
	private final String VALUE_PROGRESS_DEFAULT = "正在加载";

	private final int DISPLAY_MESSAGE = 0x003;

	TabMainActivity tabMain;

	/**
	 * Carries the arguments for CompressTask, which copies folderName and getType into its own
	 * fields.
	 */
	private class CompressCls {
		int getType;
		String folderName;
		Bitmap bmp;
	}

	/**
	 * file stays null until compression finishes; fileName starts as a fresh GUID name and is
	 * replaced by the compressed file's name.
	 */
	private class UploadFileCls {
		File file;
		String fileName;
		String uploadFolder;

		private UploadFileCls(File f, String folder, String name) {
			file = f;
			uploadFolder = folder;
			fileName = name;
		}
	}
	
	public PipeLineCargoListFragment() {
		
	}

	public static PipeLineCargoListFragment newInstance(String title,
			Map<String, Object> params) {

		PipeLineCargoListFragment newFragment = new PipeLineCargoListFragment();
		Bundle bundle = new Bundle();

		newFragment.setArguments(bundle);
		return newFragment;
	}

	/**
	 * Apart from lay_search, each click only sends the page a JSON object whose actionResult names
	 * the action, leaving the handling to the page.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.lay_search:
				Intent intentSearch = new Intent();
				intentSearch.setClass(mContext, SearchingPipelineDialogActivty.class);
				((TabMainActivity) mContext).startActivityForResult(intentSearch, Contant.REQUEST_CARGO_SEARCH);
				break;
			case R.id.txt_select_pipeline:
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("actionResult", "search_pipeline");
					bridge.sendToReceive(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.txt_pipeline_list_select:
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("actionResult", "pipeline_list_select_onclick");
					bridge.sendToReceive(jsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case R.id.txt_selectCancel:
				try {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("actionResult", "pipeline_list_cancel_onclick");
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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set first because the dialog, the preferences read and the casts below all use it.
		mContext = getActivity();
		T.show("pipe line onCreate");
		View mainView = LayoutInflater.from(getActivity()).inflate(
				R.layout.cargo_pipeline_listview, null);
		// Fills wv_pipeline from the inflated layout; this must run before the WebViewBridge is
		// built around it.
		ViewUtils.inject(this, mainView);
		mainView.findViewById(R.id.lay_search).setOnClickListener(clickListener);
		mainView.findViewById(R.id.txt_select_pipeline).setOnClickListener(clickListener);
		mainView.findViewById(R.id.txt_pipeline_list_select).setOnClickListener(clickListener);
		mainView.findViewById(R.id.txt_selectCancel).setOnClickListener(clickListener);
		loading_progressBar = MyProgressBar.createLoadingDialog(mContext,
				"正在加载");
		
		// Registering the listeners routes the page's calls back into the interface methods of
		// this class.
		bridge = new WebViewBridge(wv_pipeline);
		bridge.setOnPipeLineCargoListListener(this);
		bridge.setOnRoleChangeListener(this);
		bridge.setAlipayListener(this);
		bridge.setOnUploadLister(this);
		((TabMainActivity) mContext).setFragmentListener(this);
		
		try {
			
			// Role read from the "lahuobao" preferences, defaulting to "1" when absent.
			String currentRole = mContext.getSharedPreferences("lahuobao", Context.MODE_PRIVATE).getString("currentRole", "1");
			// getAppHtmlStorageFolder may throw IOException; the catch then leaves the page
			// unloaded and returns an empty WebView.
			String fileUrl = "file://" + FileHelper.getAppHtmlStorageFolder(mContext) + "/mall/index.html";
			if(currentRole.equals("1")) {
				fileUrl = "file://" + FileHelper.getAppHtmlStorageFolder(mContext) + "/mall/index.html";
			}
			
			wv_pipeline.loadUrl(fileUrl);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Cached for onRoleChange.
		tabMain = ((TabMainActivity) mContext);
		return mainView;
	}

	@Override
	public void refresh() {
		// Guarded because refresh can be called before onCreateView has injected the view.
		if(wv_pipeline != null) {
			wv_pipeline.reload(); // 刷新
		}
	}
	

	protected void performMultipleSelect() {

	}

	public void cancelMultipleSelect() {

	}

	@Override
	public void onItemSelect(String id) {
		performMultipleSelect();
	}

	@Override
	public void onItemCancel(String id) {
		cancelMultipleSelect();
	}

	@Override
	public void onCreatePipieItem() {
		// Sets a global JavaScript variable instead of calling a function, so the page has to read
		// the flag itself.
		wv_pipeline.loadUrl("javascript:createNewPipieItem=true");
	}

	// 切换角色
	@Override
	public void onRoleChange(int role) {
		// Role codes other than DRIVER and CARGOER are ignored.
		if (role == ERoleType.DRIVER.getCode()) {
			tabMain.changeDriver();
		} else if (role == ERoleType.CARGOER.getCode()) {
			tabMain.changeCargoer();
		}
	}

	@Override
	public void pay(String money, String extra) {
		T.show("进入到了alipay："+money+" "+extra);
		PayUtils payutils = new PayUtils(mContext, bridge);
		payutils.apply(money, extra);
	}

	@Override
	public void selectImage(final Activity context, final int getImageType,
			final String folderPath) {
		try {

			// Cleared so that the search below alone decides which entry this pick targets.
			currentFileCls = null;

			UploadFileCls element;

			// First entry whose folder matches ignoring case is reused, so picking twice for one
			// folder replaces that folder's image rather than queuing a second one.
			for (int i = 0; i < uploadFiles.size(); i++) {
				element = uploadFiles.get(i);
				if (element.uploadFolder.equalsIgnoreCase(folderPath)) {
					currentFileCls = uploadFiles.get(i);
					break;
				}
			}

			// A new name is generated on every call but is kept only for a new entry or as the
			// camera file name.
			String captureFileName = TextTool.newGuid() + ".jpeg";

			if (currentFileCls == null) {
				currentFileCls = new UploadFileCls(null, folderPath,
						captureFileName);
				uploadFiles.add(currentFileCls);
			}

			String captureFileFolder = FileHelper
					.getAppHtmlStorageFolder(context) + "/pictures";
			File folder = new File(captureFileFolder);
			// mkdir creates only the last directory level, so the HTML storage folder itself must
			// already exist.
			if (!folder.exists()) {
				folder.mkdir();
			}

			if (getImageType == E_GetImageType.CAMERA.getValue()) {

				// The request code 209 used below must match the camera case in sentMsg.
				capturePath = captureFileFolder + "/" + captureFileName;
				Uri captureUri = Uri.fromFile(new File(capturePath));

				Intent intent = new Intent(this.mContext, CameraActivity.class);
				intent.putExtra("picturePath", captureUri);
				context.startActivityForResult(intent, 209);
				T.show("启动相机了");

			} else if (getImageType == E_GetImageType.GALLERY.getValue()) {

				Intent intent_GetHeaderImageFromGallery = new Intent(
						Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Must match the gallery case in sentMsg.
				int requestCode = 905;

				context.startActivityForResult(intent_GetHeaderImageFromGallery, requestCode);
			}
		} catch (IOException e) {

			e.printStackTrace();
			LogUtils.e("---------<<<<<<< select image stack trace:" + e.getStackTrace());
			LogUtils.e("---------<<<<<<< select image message:" + e.getMessage());
		}
	}

	@Override
	public void sentMsg(int requestCode, int resultCode, Intent data) {
		T.show("fmg_sendMsg");
		T.show("requestCode:"+requestCode + " resultCode:" + resultCode);
		
		// 1、判断是否有刷新的标记，如果有，刷新当前页面
		if (resultCode == Contant.RESULT_REFRESH) {
			refresh();
		}
		
		JSONObject resultJsonObject = new JSONObject();
		
		switch (requestCode) {
		case 209:
			
			T.show("Camera: capturePath"+capturePath);
			// capturePath starts empty, so a camera result with no earlier camera pick does
			// nothing.
			if (capturePath != null && !TextUtils.isEmpty(capturePath)) {
				getImage(E_GetImageType.CAMERA.getValue(), BitmapFactory.decodeFile(capturePath));
			}
			break;
		// Handled exactly like 209.
		case 904:
			T.show("Camera: capturePath"+capturePath);
			if (capturePath != null && !TextUtils.isEmpty(capturePath)) {
				getImage(E_GetImageType.CAMERA.getValue(),BitmapFactory.decodeFile(capturePath));
			}
			break;
		case 905:// get Image From Gallery
			ContentResolver resolver = mContext.getContentResolver();
			if (resolver != null && data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					try {
						T.show("gallery:"+uri.getPath());
						// decodeStream gives null for content it cannot decode, which getImage
						// reports with a "not found" toast.
						Bitmap photo = BitmapFactory.decodeStream(resolver.openInputStream(uri));
						getImage(E_GetImageType.GALLERY.getValue(), photo);

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case 3001:// get location id
			// Only resultCode 200 is handled; in that case data and its extras are read without
			// null checks.
			if (resultCode == 200) {
				String selectPro = data.getExtras().getString("Province", "");
				String selectCity = data.getExtras().getString("City", "");
				String selectArea = data.getExtras().getString("Area", "");

				String selectFromProName = data.getExtras().getString("ProvinceName", "");
				String selectFromCityName = data.getExtras().getString("CityName", "");
				String selectFromAreaName = data.getExtras().getString("AreaName", "");
				
				// 将城市选中的id和name传入前台
				try {
					resultJsonObject.put("actionResult", "ShowAddress");

					// Builds the display name from the province down, skipping a level whose
					// number is "-1"; for example province "A", city "-1" and area "12" named "C"
					// give "A-C".
					String placeFullNameStr = selectFromProName;

					if (selectCity != null && !"-1".equals(selectCity)) {
						placeFullNameStr = placeFullNameStr + "-"
								+ selectFromCityName;
					}

					if (selectArea != null && !"-1".equals(selectArea)) {
						placeFullNameStr = placeFullNameStr + "-"
								+ selectFromAreaName;
					}

					resultJsonObject.put("name", placeFullNameStr);
					resultJsonObject.put("provinceNo", selectPro);
					resultJsonObject.put("cityNo", selectCity);
					resultJsonObject.put("districtNo", selectArea);

					bridge.sendToReceive(resultJsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;

		}
	}

	/**
	 * 压缩取得的图片，完成后回传前台显示
	 * 
	 * @param getImageType
	 * @param bmp
	 */
	private void getImage(int getImageType, Bitmap bmp) {
		
		T.show("type:" + getImageType);
		try {
			CompressCls compressParam = new CompressCls();
			compressParam.folderName = currentFileCls.uploadFolder;
			compressParam.getType = getImageType;
			compressParam.bmp = bmp;
			
			if (bmp != null) {
				T.show("图片不为空");

				CompressTask compresstask = new CompressTask();
				compresstask.execute(compressParam);

			} else {
				// 图片找不到
				T.show("没有找到图片");
				Toast.makeText(mContext, "没有找到图片", Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
	

	/**
	 * Compresses off the UI thread; folderName and getType are copied into fields in the
	 * background so onPostExecute can still use them.
	 */
	private class CompressTask extends
			AsyncTask<CompressCls, Void, File> {
		private String folderName;
		private int getType;

		@Override
		protected File doInBackground(CompressCls... params) {
			try {
				
				getType = params[0].getType;
				folderName = params[0].folderName;
				String fileLocalPath = FileHelper.getAppHtmlStorageFolder(mContext) + "/pictures";
				// Any exception below yields null, and onPostExecute then only hides the dialog
				// without replying to the page.
				return BitmapHelp.compressImage(fileLocalPath, params[0].bmp);		

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			// 压缩中
			displayProgress("正在压缩图片");

		}

		@Override
		protected void onPostExecute(File file) {

			if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {

				// 返回前台，更新显示图片
				JSONObject resultJsonObject = new JSONObject();

				try {
					resultJsonObject.put("actionResult", "SelectImage");
					resultJsonObject.put("ImagePath", "file://" + file.getAbsolutePath());
					// Same folder/name key later used as the OSS object key, for example folder
					// "docs" and file "abc.jpeg" give "docs/abc.jpeg".
					resultJsonObject.put("ImageName", folderName + "/" + file.getName());

					bridge.sendToReceive(resultJsonObject);

					// Read when the task ends, so a new selectImage before compression finishes
					// would attach this file to the newer entry.
					currentFileCls.file = file;
					currentFileCls.fileName = file.getName();

					T.show("向js端发送了数据: fileName:" + file.getName());
					

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			if (loading_progressBar != null && loading_progressBar.isShowing()) {
				// 加载结束
				loading_progressBar.hide();
			}		
			
		}

	}

	@Override
	public void uploadBitmap() throws JSONException {
		T.show("fmg_uploadBitmap");
		UploadPhotoToOSS();
	}

	/**
	 * InitOSSEnviroment must come first because it assigns bucket.
	 */
	public void UploadPhotoToOSS() {
		// 用户指定Endpoint
		InitOSSEnviroment(mContext);
		UploadPhoto();
	}

	/**
	 * Takes the head of the queue; with an empty queue nothing happens and no dialog is shown.
	 */
	protected void UploadPhoto() {
		if (uploadFiles.size() != 0) {
			T.show("uploadFiles size:"+uploadFiles.size());
			UploadFileCls element = uploadFiles.get(0);
			uploadFiles.remove(0);
			UpdateSinglePhoto(element);
		}
	}

	/**
	 * Uploads one entry, and each outcome (success, failure, missing bitmap, exception) moves on
	 * to the next queued entry, so the queue is worked through in order without parallel uploads.
	 */
	private void UpdateSinglePhoto(UploadFileCls element) {
		
		T.show("UpdateSinglePhoto");
		try {			

			// 加载开始，显示加载进度，文件遮罩层
			displayProgress("正在连接文件存储服务器...");

			PhotoTool photoTool = new PhotoTool();
			

			Bitmap bitmap = BitmapFactory.decodeFile(element.file
					.getAbsolutePath());

			// 文件不存在时抛出异常，结束本次上传
			new FileInputStream(element.file).close();
			
			LogUtils.v(" -----update bitmap --------> " + element.file.getUsableSpace());			

			String fileName = element.fileName;
			final String fullPath = element.uploadFolder + "/" + element.fileName;

			if (bitmap != null) {
				
				T.show("图片不为空，图片准备上传");

				// 文件格式转换，转换成二进制
				byte[] dataToUpload = photoTool.Bitmap2Bytes(bitmap);

				// Recycled once the bytes are extracted, since the bitmap is not used afterwards.
				bitmap.recycle();
				
				OSSData data = ossService.getOssData(bucket, fullPath);
				data.setData(dataToUpload, "image/jpeg");

				data.uploadInBackground(new SaveCallback() {

					// One message per upload; exactly one of onFailure or onSuccess sends it.
					Message tMsgMessage = new Message();

					@Override
					public void onProgress(String objectKey, int byteCount,
							int totalSize) {

						// Integer percentage; for example 512 of 2048 bytes gives 25.
						int per = byteCount * 100 / totalSize;
						displayProgress("正在上传文件:" + per + "%");
					}

					@Override
					public void onFailure(String objectKey, OSSException exception) {

						T.show("onFailure");

						tMsgMessage.what = PHOTO_UPLOAD_FAIL;
						tMsgMessage.obj = fullPath;
						mHandler.sendMessage(tMsgMessage);
						
						// Hides the dialog when the queue is empty, otherwise chains straight into
						// the next upload from this callback.
						if(uploadFiles.size() == 0) {				
							hiddenProgress();
						}else {
							UploadFileCls element = uploadFiles.get(0);
							uploadFiles.remove(0);
							UpdateSinglePhoto(element);
						}
					}

					@Override
					public void onSuccess(String objectKey) {
						
						T.show("onSuccess");
						
						tMsgMessage.what = PHOTO_UPLOAD_SUCCESS;
						tMsgMessage.obj = fullPath;
						mHandler.sendMessage(tMsgMessage);
						
						if(uploadFiles.size() == 0) {				
							hiddenProgress();
						}else {
							UploadFileCls element = uploadFiles.get(0);
							uploadFiles.remove(0);
							UpdateSinglePhoto(element);
						}
					}

				});

			} else {

				Toast.makeText(mContext, fileName + " 没有找到",
						Toast.LENGTH_LONG).show();
				// Failure replies never carry an image name, so an empty message is enough here.
				mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
				hiddenProgress();
				UploadPhoto();
			}
		} catch (Exception e1) {
			// 这次上传失败：通知前台，再上传队列中的下一个
			mHandler.sendEmptyMessage(PHOTO_UPLOAD_FAIL);
			hiddenProgress();
			UploadPhoto();
		}

	}


	/**
	 * Built with the no-argument Handler on the thread that creates the fragment, so OSS and
	 * AsyncTask callbacks can post dialog changes and page replies through it.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_PROGRESS:

				if (loading_progressBar != null) {
					
					// A message carrying the default text leaves whatever text the dialog last
					// showed.
					if (msg.getData() != null
							&& !msg.getData()
									.getString(KEY_PROGRESS_TEXT,
											VALUE_PROGRESS_DEFAULT)
									.equalsIgnoreCase(VALUE_PROGRESS_DEFAULT)) {
						TextView progressTextview = (TextView) loading_progressBar
								.findViewById(R.id.tipTextView);
						progressTextview.setText(msg.getData().getString(
								KEY_PROGRESS_TEXT, VALUE_PROGRESS_DEFAULT));
					}

					loading_progressBar.show();

				}
				break;
			case HIDEN_PROGRESS:
				if (loading_progressBar != null) {
					loading_progressBar.dismiss();
				}
				break;
			case DISPLAY_MESSAGE:
				TextView progressTextview = (TextView) loading_progressBar
						.findViewById(R.id.tipTextView);
				progressTextview.setText(msg.getData().getString(
						KEY_PROGRESS_TEXT, VALUE_PROGRESS_DEFAULT));
				break;
			case PHOTO_UPLOAD_SUCCESS:
				
				try {
					JSONObject resultJsonObject = new JSONObject();

					resultJsonObject.put("actionResult", "UploadImage");
					resultJsonObject.put("result", true);
					// imageName is the object key, letting the page match the reply to the image
					// it uploaded; the failure reply below carries only result false.
					resultJsonObject.put("imageName", msg.obj);

					bridge.sendToReceive(resultJsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
			case PHOTO_UPLOAD_FAIL:

				try {
					// 提示线上资源有问题
					JSONObject resultJsonObject = new JSONObject();
					resultJsonObject.put("actionResult", "UploadImage");
					resultJsonObject.put("result", false);
					bridge.sendToReceive(resultJsonObject);

				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;
				
			}
		}

	};
	
	/**
	 * Posts through mHandler so it can be called from upload callbacks as well as the UI thread.
	 */
	private void displayProgress(String message) {
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = SHOW_PROGRESS;
		Bundle data = new Bundle();
		data.putString(KEY_PROGRESS_TEXT, message);
		loadingMsgMessage.setData(data);
		mHandler.sendMessage(loadingMsgMessage);
	}
	
	protected void hiddenProgress() {
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = HIDEN_PROGRESS;
		mHandler.sendMessage(loadingMsgMessage);
	}

	/**
	 * Points the shared service at its host, sets signed access-key authentication and installs a
	 * token generator before fetching the bucket.
	 */
	private void InitOSSEnviroment(Context context) {
		ossService.setApplicationContext(mContext.getApplicationContext());
		ossService.setGlobalDefaultHostId("oss-cn-beijing.aliyuncs.com");
		ossService
				.setAuthenticationType(AuthenticationType.ORIGIN_AKSK);
		ossService.setGlobalDefaultTokenGenerator(new TokenGenerator() {
			@Override
			public String generateToken(String httpMethod, String md5,
					String type, String date, String ossHeaders,
					String resource) {
				// String to sign is method, md5, type and date, each followed by a newline, then
				// headers and resource joined with no separator between them.
				String content = httpMethod + "\n" + md5 + "\n" + type
						+ "\n" + date + "\n" + ossHeaders + resource;
				return OSSToolKit.generateToken(
						"YOUR_OSS_ACCESS_ID",
						"YOUR_OSS_ACCESS_KEY", content);
			}
		});
		
		// Sets the service's clock to the device time in epoch seconds.
		ossService.setCustomStandardTimeWithEpochSec(System.currentTimeMillis() / 1000);
		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectTimeout(15 * 1000); // 连接超时15秒
		conf.setSocketTimeout(15 * 1000); // socket超时15秒
		conf.setMaxConnections(50); // 最大连接数
		conf.setMaxConcurrentTaskNum(10); // 最大并发任务数
		ossService.setClientConfiguration(conf);
		// Assigned last, after the service is fully configured.
		bucket = ossService.getOssBucket("lhb-product");	
	}
	
}
