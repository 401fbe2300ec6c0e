/*
 * Shows one or more local or posted web pages in a WebView, one per tab built from the
 * pipe-separated "title" and "url" extras, and acts as the native side of a WebViewBridge. The
 * page asks it to pick an image, upload images or pay, and it answers by sending JSON objects with
 * an "actionResult" key through bridge.sendToReceive. A picked image comes back in
 * onActivityResult, is compressed by CompressTask and stored on its queued UploadFileCls entry. A
 * later uploadBitmap call drains the uploadFiles queue one file at a time to OSS, each callback
 * starting the next file. Progress dialog changes are all posted as messages to mHandler so they
 * run on the thread that created the activity.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.hl.lahuobao.enumtype.E_GetImageType;
import com.hl.lahuobao.enumtype.E_RIGHTBUTTON_TYPE;
import com.hl.lahuobao.httpkit.Contant;
import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobao.httpkit.HttpTool;
import com.hl.lahuobao.util.ActyManager;
import com.hl.lahuobao.util.BitmapHelp;
import com.hl.lahuobao.util.PayUtils;
import com.hl.lahuobao.util.T;
import com.hl.lahuobao.util.TextTool;
import com.hl.lahuobaohuo.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with the bridge in onCreate as its detail, upload and pay listener; CloseAndRrfresh
 * lets ActyManager close or reload this screen from elsewhere.
 */
public class DetailActivity extends Activity implements
		WebViewBridgeCallbacks, WebViewBridge.OnUploadLister, WebViewBridge.OnAlipayListener, ActyManager.CloseAndRrfresh {

	/**
	 * Message code posted after an upload succeeds; obj carries the object key, such as
	 * "folder/name.jpeg".
	 */
	private static final int PHOTO_UPLOAD_SUCCESS = 1001;

	/**
	 * Message code posted after an upload fails; the handler does not read obj for it.
	 */
	private static final int PHOTO_UPLOAD_FAIL = -1001;

	private static final int PHOTO_SHOW_PICTURE_LOCAL = 1002;

	private WebView webView;

	private ImageView img_cust;

	private LinearLayout lay_rightbtn, lay_rightimgbtn;

	private TextView txt_rightbtnName;

	private WebViewBridge bridge;

	/**
	 * Full path of the camera output file, set by selectImage and read back in onActivityResult
	 * for request codes 209 and 904.
	 */
	private String capturePath = "";

	private Context mContext;

	/**
	 * Shared by every instance of the activity; InitOSSEnviroment configures it again before each
	 * upload run.
	 */
	private static OSSService ossService = OSSServiceProvider.getService();
	/**
	 * Set only by InitOSSEnviroment, so UpdateSinglePhoto relies on UploadPhotoToOSS having run it
	 * first.
	 */
	private OSSBucket bucket;

	private static final int SHOW_PROGRESS = 1;

	private static final int HIDEN_PROGRESS = 2;

	/**
	 * Bundle key under which displayProgress passes the dialog text to mHandler.
	 */
	private final String KEY_PROGRESS_TEXT = "text";

	/**
	 * When SHOW_PROGRESS carries exactly this text (case ignored), the label already on the dialog
	 * is kept.
	 */
	private final String VALUE_PROGRESS_DEFAULT = "正在加载";

	protected MyDialog loading_progressBar;

	/**
	 * Updates the dialog label without showing the dialog.
	 */
	private final int DISPLAY_MESSAGE = 3;

	private String[] titles;

	/**
	 * Parallel to the title segments: urls[i] belongs to the i-th title.
	 */
	private String[] urls;

	private String showTitle = "";

	/**
	 * Maps tab text to page path; with duplicate titles the later put wins, so both tabs load the
	 * last url.
	 */
	Map<String, String> showUrlMapping = new HashMap<>();

	/**
	 * When non-empty, loadData posts post_parm to this address instead of loading a local file.
	 */
	private String www_url = "";

	private String post_parm = "";

	/**
	 * Controls both the visibility of the back button and whether the hardware back key closes the
	 * screen.
	 */
	private boolean imageTypeback = true;

	private View.OnClickListener clickListener;
	/**
	 * 文件上传容器
	 * 
	 */
	private List<UploadFileCls> uploadFiles = new ArrayList();

	/**
	 * 当前要上传的文件
	 */
	private UploadFileCls currentFileCls;

	/**
	 * Built on the thread that constructs the activity, so handleMessage runs there and every
	 * dialog or bridge call below is serialized through it.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(
				android.os.Message msg) {
			switch (msg.what) {
			// Tells the page which object key was stored, so it can match it with the ImageName
			// sent after compression.
			case PHOTO_UPLOAD_SUCCESS:

				try {
					JSONObject resultJsonObject = new JSONObject();
					resultJsonObject.put("actionResult", "UploadImage");
					resultJsonObject.put("result", true);
					resultJsonObject.put("imageName", msg.obj);
					bridge.sendToReceive(resultJsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				break;

			// The failure reply has no imageName, so the page only learns that some upload failed.
			case PHOTO_UPLOAD_FAIL:
				try {
					JSONObject resultJsonObject = new JSONObject();
					resultJsonObject.put("actionResult", "UploadImage");
					resultJsonObject.put("result", false);
					bridge.sendToReceive(resultJsonObject);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			// Shows the dialog, first replacing its label unless the text is the default; for
			// example "uploading 40%" replaces the label, while the default text leaves the
			// previous one.
			case SHOW_PROGRESS:
				if (loading_progressBar != null) {
					if (msg.getData() != null) {
						String currentProgress = msg.getData()
								.getString(KEY_PROGRESS_TEXT,
										VALUE_PROGRESS_DEFAULT);
						if (!currentProgress
								.equalsIgnoreCase(VALUE_PROGRESS_DEFAULT)) {
							TextView progressTextView = (TextView) loading_progressBar
									.findViewById(R.id.tipTextView);
							progressTextView.setText(msg.getData().getString(
									KEY_PROGRESS_TEXT, VALUE_PROGRESS_DEFAULT));
						}
					}
					loading_progressBar.show();
				}
				break;

			case HIDEN_PROGRESS:
				if (loading_progressBar != null) {
					loading_progressBar.dismiss();
				}
				break;
			// Unlike SHOW_PROGRESS this only changes the label and never calls show.
			case DISPLAY_MESSAGE:
				TextView progressTextView = (TextView) loading_progressBar
						.findViewById(R.id.tipTextView);
				progressTextView.setText(msg.getData().getString(
						KEY_PROGRESS_TEXT, VALUE_PROGRESS_DEFAULT));
				break;
			default:
				break;
			}
		}
	};
	LinearLayout ll_group;
	/**
	 * Tab whose page is on screen: the first tab after onCreate, then the last one clicked;
	 * reloadTiele and refreshDetail act on it.
	 */
	private TextView currentSelectTitleTag = null;

	@Override public void onConfigurationChanged(Configuration newConfig) {
		T.show("onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * The selected flag is not read; every tab gets the same light colour.
	 */
	private void setTitleTagShowParm(View view,boolean selected)
	{
		TextView textView = ((TextView)view);
		textView.setTextColor(getResources().getColor(R.color.light_color));

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		// Pushed so ActyManager can close or refresh this screen; onDestroy removes it again.
		ActyManager.getInstance().push(this);
		mContext = DetailActivity.this;
		loading_progressBar = MyProgressBar.createLoadingDialog(mContext,
				VALUE_PROGRESS_DEFAULT);
		LinearLayout layBack = (LinearLayout) findViewById(R.id.lay_back);
		layBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				DetailActivity.this.finish();
				DetailActivity.this.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
			}
		});
		lay_rightbtn = (LinearLayout) findViewById(R.id.lay_rightbtn);
		txt_rightbtnName = (TextView) findViewById(R.id.txt_rightbtnName);
		// Both right-hand buttons send the same ClickEditButton event, so the page cannot tell
		// which one was pressed.
		clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.lay_rightbtn:
					try {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("actionResult", "ClickEditButton");
						bridge.sendToReceive(jsonObject);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case R.id.lay_rightimgbtn:
					try {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("actionResult", "ClickEditButton");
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
		lay_rightbtn.setOnClickListener(clickListener);
		lay_rightimgbtn = (LinearLayout) findViewById(R.id.lay_rightimgbtn);
		img_cust = (ImageView) findViewById(R.id.img_cust);
		lay_rightimgbtn.setOnClickListener(clickListener);

		T.show("DetailActivity oncreate");
		webView = (WebView) findViewById(R.id.webView);
		// The bridge must be wired to this activity before loadData runs, so calls from the first
		// page reach these listeners.
		bridge = new WebViewBridge(webView);
		bridge.addDetailActivity(this);
		bridge.setOnUploadLister(this);
		bridge.setAlipayListener(this);

		// Any exception while reading the extras, such as a missing "title" or "url" making split
		// throw, is only printed, and no page is loaded.
		try {
			Bundle bundle = getIntent().getExtras();
			www_url = bundle.getString("www_url", "");
			post_parm = bundle.getString("queryString");
			String url = bundle.getString("url");
			String title = bundle.getString("title");
			String rightBtnTitle = bundle.getString("rightBtnTitle", "");
			String imgType = bundle.getString("imageType", "");
			imageTypeback = bundle.getBoolean("imageTypeback", true);
			// A text title wins over an image type; when both are empty both right-hand buttons
			// are hidden.
			if (!TextUtils.isEmpty(rightBtnTitle)) {
				txt_rightbtnName.setText(rightBtnTitle);
				lay_rightbtn.setVisibility(View.VISIBLE);
				lay_rightimgbtn.setVisibility(View.GONE);
				lay_rightbtn.setOnClickListener(clickListener);
			} else if (!TextUtils.isEmpty(imgType)) {
				// The second child of the image button layout is taken to be its label.
				TextView txt_imgbtnName = (TextView) lay_rightimgbtn.getChildAt(1);
				// An imageType matching none of ADD, EDI or DEL still shows the button with the
				// layout's own image and text.
				if (imgType.equalsIgnoreCase(E_RIGHTBUTTON_TYPE.ADD.getString())) {
					img_cust.setBackgroundResource(R.drawable.add);
					txt_imgbtnName.setText("添加");
				} else if (imgType
						.equalsIgnoreCase(E_RIGHTBUTTON_TYPE.EDI.getString())) {
					img_cust.setBackgroundResource(R.drawable.edit);
					txt_imgbtnName.setText("编辑");
				} else if (imgType
						.equalsIgnoreCase(E_RIGHTBUTTON_TYPE.DEL.getString())) {
					img_cust.setBackgroundResource(R.drawable.delete);
					txt_imgbtnName.setText("删除");
				}
				lay_rightimgbtn.setVisibility(View.VISIBLE);
				lay_rightbtn.setVisibility(View.GONE);
				lay_rightimgbtn.setOnClickListener(clickListener);
			} else {
				lay_rightbtn.setVisibility(View.GONE);
				lay_rightimgbtn.setVisibility(View.GONE);
			}
			if (imageTypeback) {
				layBack.setVisibility(View.VISIBLE);
			} else {
				layBack.setVisibility(View.GONE);
			}

			// Titles and urls are split on "|"; with title "A|B" and url "a.html", A maps to
			// "a.html" and B maps to "".
			String[] titleArray = title.split("\\|");
			T.show("titleArray:" + Arrays.toString(titleArray));
			urls = url.split("\\|");
			int iLoop = 0;
			for (String titleItem : titleArray) {
				// Titles beyond the number of urls map to an empty path.
				String urlForTitle =urls.length<=iLoop?"":urls[iLoop];
				iLoop++;
				showUrlMapping.put(titleItem, urlForTitle);

				TextView textView = new TextView(this);
				textView.setTextSize(16);
				textView.setText(titleItem);
				textView.setClickable(true);
				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						currentSelectTitleTag = (TextView) v;
						loadData(v);
					}
				});
				ll_group = (LinearLayout) findViewById(R.id.lay_centerTxt);
				ll_group.addView(textView);
				setTitleTagShowParm(textView, false);

				// iLoop has already been incremented here, so 1 means the first title.
				if (iLoop == 1){ //默认显示第一个页面
					currentSelectTitleTag=textView;
				}
			}
			// An empty title string splits into one empty segment, so there is always at least one
			// tab to load.
			loadData(currentSelectTitleTag);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * The bridge may call this off the UI thread, so the text change is posted to it; loadData
	 * looks pages up by tab text, so a renamed tab only reloads if the new title is also a key in
	 * showUrlMapping.
	 */
	public void reloadTiele(final String title)
	{
		T.show("title: ======>>>" + title+"  thread:"+Thread.currentThread().getName());
		this.runOnUiThread(new Runnable() {
			public void run() {
				T.show(" thread:"+Thread.currentThread().getName());
				currentSelectTitleTag.setText(title);
			}
		});

	}
	/**
	 * Reloads whichever tab is current, through the same lookup as a click.
	 */
	public void refreshDetail()
	{
		T.show("detailActivity_refreshDetail");
		loadData(currentSelectTitleTag);
	}
	/**
	 * Resets every tab's style, then finds the page by the clicked tab's text; text missing from
	 * showUrlMapping loads nothing.
	 */
	public void loadData(View v) {
		int cnterTitleTagCount = ((LinearLayout) findViewById(R.id.lay_centerTxt)).getChildCount();
		for (int i = 0; i <cnterTitleTagCount ; i++) {
			View vTitleTag = ((LinearLayout) findViewById(R.id.lay_centerTxt)).getChildAt(i);
			setTitleTagShowParm(vTitleTag,false);
		}
		setTitleTagShowParm(v, true);
		String titleTxt = ((TextView) v).getText().toString();
		T.show("==========>>点击了: "+titleTxt);
		if(showUrlMapping.containsKey(titleTxt))
		{
			String showSelectUrl = showUrlMapping.get(titleTxt);
			try {
				File ftemp = new File(FileHelper.getAppHtmlStorageFolder(v.getContext()));
				// Only logs the names found in the html folder; the result does not affect what is
				// loaded.
				for (File fileItem : ftemp.listFiles()) {
					System.out.println(fileItem.getName());
					fileItem.getName();
					if (fileItem.getName().toLowerCase().indexOf("add-attention.html")>=0)
					{
						System.out.println("1");
					}
				}
				String fileUrl = "file://" + FileHelper.getAppHtmlStorageFolder(v.getContext()) + "/"
						+ showSelectUrl;
				webView = (WebView) this.findViewById(R.id.webView);
				T.show("detailActivity webView.loadUrl");
				// In local mode the page is loaded only when isInsideFolder confirms the path
				// stays under the html folder; otherwise nothing is loaded.
				if (www_url.equals("")) {
					if (isInsideFolder(FileHelper.getAppHtmlStorageFolder(v.getContext()), showSelectUrl)) {
						webView.loadUrl(fileUrl);
					}
				} else
				{
					// 转义"+"，避免提交后被解码为空格
					 post_parm = post_parm.replace("+", "%2B");
					 // The replace is repeatable, since after one pass no "+" is left to change.
					 T.show("post_param:"+post_parm);
					// Every tab posts the same parameters to the same www_url; getBytes uses the
					// platform default charset.
					webView.postUrl(www_url, post_parm.getBytes());
				}


			} catch (IOException e) {
				Toast.makeText(v.getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}

	}

	/**
	 * Drops any query or fragment, percent-decodes the rest and compares canonical paths; with
	 * base /a/html, "sub/x.html?id=1#top" resolves to /a/html/sub/x.html and passes, while
	 * "../x.html" resolves to /a/x.html and fails. A null or empty path resolves to the base
	 * itself and passes.
	 */
	private static boolean isInsideFolder(String baseFolder, String relativeUrl) throws IOException {
		String pathPart = relativeUrl == null ? "" : relativeUrl;
		int cut = pathPart.length();
		int queryIndex = pathPart.indexOf('?');
		if (queryIndex >= 0) cut = queryIndex;
		int hashIndex = pathPart.indexOf('#');
		// Cuts at whichever of "?" or "#" comes first, so "p.html#a?b" keeps only "p.html".
		if (hashIndex >= 0 && hashIndex < cut) cut = hashIndex;
		pathPart = Uri.decode(pathPart.substring(0, cut));
		// Canonical paths resolve "..", "." and symbolic links before comparison, so the prefix
		// test sees the real location.
		String basePath = new File(baseFolder).getCanonicalPath();
		String targetPath = new File(baseFolder, pathPart).getCanonicalPath();
		// Appending the separator keeps a sibling such as /a/html2 from passing as being inside
		// /a/html.
		return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		T.show("requestCode:" + requestCode + " resultCode:" + resultCode);
		// A refresh result reloads the page and the request code is still handled below.
		if (resultCode == Contant.RESULT_REFRESH)
			refresh();
		JSONObject resultJsonObject = new JSONObject();
		switch (requestCode) {
		// Camera result; the resultCode is not checked, so the image is used only if the capture
		// file exists.
		case 209:
			T.show("Camera: capturePath" + capturePath);
			if (capturePath != null && !TextUtils.isEmpty(capturePath)) {

				File f = new File(capturePath);
				if (f.exists()) {
					getImage(E_GetImageType.CAMERA.getValue(), BitmapFactory.decodeFile(capturePath));
				}
			}
			break;

		// Gallery result; the picked content is decoded straight into a bitmap, and a null bitmap
		// is reported by getImage.
		case 905:
			ContentResolver resolver = getContentResolver();
			if (resolver != null && data != null) {
				Uri uri = data.getData();
				if (uri != null) {
					try {
						T.show("gallery:" + uri.getPath());
						InputStream stream = resolver.openInputStream(uri);
						Bitmap photo = BitmapFactory.decodeStream(stream);
						if (stream != null)
							stream.close();
						getImage(E_GetImageType.GALLERY.getValue(), photo);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		// Same as 209 without the existence check; decodeFile yields null for a missing file and
		// getImage then shows its not-found toast.
		case 904:
			T.show("Camera: capturePath" + capturePath);
			if (capturePath != null && !TextUtils.isEmpty(capturePath)) {

				getImage(E_GetImageType.CAMERA.getValue(), BitmapFactory.decodeFile(capturePath));
			}
			break;
		// Address picker result, accepted only with resultCode 200; the name joins province, city
		// and area, skipping any level whose code is "-1", so ProvinceName "P", CityName "C" and
		// Area "-1" give "P-C".
		case 3001:
			if (resultCode == 200) {
				String selectPro = data.getExtras().getString("Province", "");
				String selectCity = data.getExtras().getString("City", "");
				String selectArea = data.getExtras().getString("Area", "");
				String selectFromProName = data.getExtras().getString(
						"ProvinceName", "");
				String selectFromCityName = data
						.getExtras().getString("CityName", "");
				String selectFromAreaName = data
						.getExtras().getString("AreaName", "");
				try {

					resultJsonObject.put("actionResult", "ShowAddress");
					String placeFullNameStr = selectFromProName;
					if (selectCity != null && !"-1".equals(selectCity))
						placeFullNameStr += "-" + selectFromCityName;
					if (selectArea != null && !"-1".equals(selectArea))
						placeFullNameStr += "-" + selectFromAreaName;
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
		default:
			break;
		}
	}

	/**
	 * Relies on currentFileCls set by selectImage; if it is null the NullPointerException is
	 * caught and shown as a toast. Compression runs off the UI thread in CompressTask.
	 */
	private void getImage(int type, Bitmap bmp) {
		int count = bmp == null ? 0 : bmp.getByteCount();
		T.show("照相后图片的大小：" + count);
		T.show("type:" + type);
		try {
			CompressCls compressParam = new CompressCls();
			compressParam.folderName = currentFileCls.uploadFolder;
			compressParam.getType = type;
			compressParam.bmp = bmp;
			if (bmp != null) {
				T.show("图片不为空");
				CompressTask compresstask = new CompressTask();
				compresstask.execute(compressParam);

			} else {
				T.show("没有找到图片");
				Toast.makeText(mContext, "没有找到图片", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Bundles the inputs of one compression so they pass as a single AsyncTask argument.
	 */
	private class CompressCls {
		int getType;
		Bitmap bmp;
		String folderName;
	}

	/**
	 * Writes a compressed copy of the bitmap into the pictures folder in the background, then on
	 * the UI thread tells the page about it and records it on currentFileCls for the later upload.
	 */
	private class CompressTask extends AsyncTask<CompressCls, Void, File> {
		private int getType;
		private String folderName;

		@Override
		protected File doInBackground(CompressCls... params) {
			try {
				// 压缩图片
				getType = params[0].getType;
				folderName = params[0].folderName;
				String fileLocalPath = FileHelper.getAppHtmlStorageFolder(mContext)
						+ "/pictures";

				return BitmapHelp.compressImage(fileLocalPath,
						params[0].bmp);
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
			DetailActivity.this.displayProgress("正在压缩图片");
		}

		@Override
		protected void onPostExecute(File file) {
			if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
				try {

					JSONObject resultJsonObject = new JSONObject();
					resultJsonObject.put("actionResult", "SelectImage");
					resultJsonObject.put("ImagePath", "file://"
							+ file.getAbsolutePath());
					// Same "folder/name" form as the upload object key, so the page can pair this
					// image with the later UploadImage result.
					resultJsonObject.put("ImageName", folderName + "/" + file.getName());
					bridge.sendToReceive(resultJsonObject);
					T.show("压缩后图片的路径："
							+ file.getAbsolutePath());
					// currentFileCls is the same object held in uploadFiles, so the queue now
					// uploads the compressed file under its new name.
					currentFileCls.file = file;
					currentFileCls.fileName = file.getName();
					T.show("向js端发送了数据: fileName:"+file.getName());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (loading_progressBar != null
					&& loading_progressBar.isShowing()) {
				// hide keeps the dialog for reuse, unlike dismiss in onDestroy.
				loading_progressBar.hide();
			}
		}
	}

	/**
	 * Configures the OSS service and bucket, then starts draining the queue.
	 */
	public void UploadPhotoToOSS() {
		InitOSSEnviroment(mContext);
		UploadPhoto();
	}

	/**
	 * Takes the head of the queue and uploads it; the upload callbacks take the following entries,
	 * so one call processes the whole queue.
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
	 * 上传指定路径的图片到服务器
	 */
	private void UpdateSinglePhotoToServer(UploadFileCls element) {
		// Same queue handling as UpdateSinglePhoto but sends the file over HTTP with
		// HttpTool.sendFile instead of OSS.
		T.show("UpdateSinglePhoto");
		try {
			displayProgress("正在连接文件存储服务器...");
				T.show("上传图片的路径:"
						+ element.file.getAbsolutePath());
			File file = element.file;
			LogUtils.v(" -----update bitmap --------> "
					+ element.file.getUsableSpace());
			final String fileName = element.fileName;
			final String fullPath = element.uploadFolder + "/" + element.fileName;

			// A missing or empty file is skipped, and the queue continues with the next entry.
			if (!file.exists() || file.length() == 0) {
				Toast.makeText(mContext, fileName + " 没有找到", Toast.LENGTH_LONG)
						.show();
				hiddenProgress();
				UploadPhoto(); // 继续上传队列中的其余文件
				return;
			}
			T.show("图片不为空，图片准备上传，图片大小："
					+ file.length());
			HttpTool.sendFile(file, "", new RequestCallBack<String>() {
				Message tMsgMessage = new Message();

				@Override
				public void onLoading(long total, long current,
						boolean isUploading) {
					if (isUploading) {
						// Float division keeps the fraction; 512 of 2048 bytes gives 25.
						int per = (int) ((float) current / total * 100);
						displayProgress("正在上传文件:" + per + "%");
					}
				}

				@Override
				public void onSuccess(ResponseInfo<String> response) {
					T.show("onSuccess");
					tMsgMessage.what = PHOTO_UPLOAD_SUCCESS;
					tMsgMessage.obj = fullPath;

					mHandler.sendMessage(tMsgMessage);
					// Either hides the dialog when the queue is empty or uploads the next entry,
					// so entries go out one after another.
					if (uploadFiles.size() == 0) {
						hiddenProgress();
					} else {

						UploadFileCls element = uploadFiles.get(0);
						uploadFiles.remove(0);
						UpdateSinglePhoto(element);
					}
				}

				@Override
				public void onFailure(HttpException error, String message) {
					T.show(("onFailure:" + error) + "  Exception:"
							+ error.getMessage() + "," + message + "    ==end");

					tMsgMessage.what = PHOTO_UPLOAD_FAIL;
					tMsgMessage.obj = fullPath;
					mHandler.sendMessage(tMsgMessage);
					if (uploadFiles.size() == 0) {
						hiddenProgress();
					} else {
						T.show("uploadFiles size 为 0");
						UploadFileCls element = uploadFiles.get(0);
						uploadFiles.remove(0);
						UpdateSinglePhoto(element);
					}
				}
			});
		} catch (Exception e) {
			hiddenProgress();
			UploadPhoto();
		}

	}

	/**
	 * 上传指定路径的图片到OSS
	 */
	private void UpdateSinglePhoto(UploadFileCls element) {
		T.show("UpdateSinglePhoto");
		try {
			displayProgress("正在连接文件存储服务器...");

			T.show("上传图片的路径:"
					+ element.file.getAbsolutePath());
			FileInputStream is = null;
			byte[] buff = null;
			try {
				is = new FileInputStream(element.file);
				// Reads the whole file into one buffer sized from available() with a single read;
				// any read error leaves buff null.
				buff = new byte[is.available()];
				is.read(buff);
			} catch (Exception e) {
			} finally {
				if (is != null)
					is.close();
			}
			LogUtils.v(" -----update bitmap --------> "
					+ element.file.getUsableSpace());
			final String fileName = element.fileName;
			final String fullPath = element.uploadFolder + "/" + element.fileName;
			// A null or empty buffer counts as not found: the file is skipped and the queue
			// continues.
			if (buff == null || buff.length == 0) {
				Toast.makeText(mContext, fileName + " 没有找到", Toast.LENGTH_LONG)
						.show();
				hiddenProgress();
				UploadPhoto(); // 继续上传队列中的其余文件
				return;
			}
			T.show("图片不为空，图片准备上传");
			T.show("图片上传大小："
					+ buff.length);
			// The object key is uploadFolder plus file name, e.g. "orders/abc.jpeg", which matches
			// the ImageName sent earlier.
			OSSData data = ossService.getOssData(bucket, fullPath);
			data.setData(buff, "image/jpeg"); // 设置上传内容
			data.uploadInBackground(new SaveCallback() {
				Message tMsgMessage = new Message();

				@Override
				public void onProgress(String objectKey, int byteCount,
						int totalSize) {
					// Integer percentage: 30000 of 120000 bytes gives 25.
					int per = byteCount * 100 / totalSize;
					displayProgress("正在上传文件:" + per + "%");
				}

				@Override
				public void onSuccess(String objectKey) {
					T.show("onSuccess");
					tMsgMessage.what = PHOTO_UPLOAD_SUCCESS;
					tMsgMessage.obj = fullPath;

					mHandler.sendMessage(tMsgMessage);
					// After posting the result, continues with the next queued entry or hides the
					// dialog when none remain.
					if (uploadFiles.size() == 0) {
						hiddenProgress();
					} else {

						UploadFileCls element = uploadFiles.get(0);
						uploadFiles.remove(0);
						UpdateSinglePhoto(element);
					}
				}

				@Override
				public void onFailure(String objectKey, OSSException exception) {
					T.show(("onFailure:" + objectKey) + "  Exception:"
							+ exception.getMessage() + "    ==end");

					// A failure still moves on to the next entry, so one bad upload does not stop
					// the rest.
					tMsgMessage.what = PHOTO_UPLOAD_FAIL;
					tMsgMessage.obj = fullPath;
					mHandler.sendMessage(tMsgMessage);
					if (uploadFiles.size() == 0) {
						hiddenProgress();
					} else {
						T.show("uploadFiles size 为 0");
						UploadFileCls element = uploadFiles.get(0);
						uploadFiles.remove(0);
						UpdateSinglePhoto(element);
					}
				}
			});
		} catch (Exception e) {
			hiddenProgress();
			UploadPhoto();
		}

	}

	/**
	 * Sets the host, signing, clock and connection limits on the shared service and selects the
	 * bucket; called before each upload run.
	 */
	private void InitOSSEnviroment(Context context) {
		ossService.setApplicationContext(getApplicationContext());
		ossService.setGlobalDefaultHostId("oss-cn-beijing.aliyuncs.com");

		ossService.setAuthenticationType(AuthenticationType.ORIGIN_AKSK);
		ossService.setGlobalDefaultTokenGenerator(new TokenGenerator() {
			@Override
			public String generateToken(String HTTPMethod, String md5,
					String type, String date, String CanonicalizedOSSHeaders,
					String CanonicalizedResource) {
				// The string to sign is method, MD5, content type and date each followed by a
				// newline, then the canonical headers and resource.
				String content = HTTPMethod + "\n" + md5 + "\n" + type + "\n"
						+ date + "\n" + CanonicalizedOSSHeaders
						+ CanonicalizedResource;
				return OSSToolKit.generateToken("YOUR_OSS_ACCESS_KEY_ID",
						"YOUR_OSS_ACCESS_KEY_SECRET", content);
			}
		});
		// Uses the device clock in epoch seconds as the service's reference time for request
		// dates.
		ossService
				.setCustomStandardTimeWithEpochSec(System.currentTimeMillis() / 1000);
		ClientConfiguration conf = new ClientConfiguration();
		// Connect and socket timeouts are 15 seconds each.
		conf.setConnectTimeout(15 * 1000);
		conf.setSocketTimeout(15 * 1000);
		conf.setMaxConnections(50);
		conf.setMaxConcurrentTaskNum(10);
		ossService.setClientConfiguration(conf);

		bucket = ossService.getOssBucket("YOUR_BUCKET_NAME");
	}

	@Override
	public void refresh() {
		// Reloads the current WebView page, for RESULT_REFRESH and ActyManager refresh requests.
		webView.reload();
	}

	/**
	 * 显示进度条信息
	 * 
	 * @param value
	 *            显示的文字
	 */
	private void displayProgress(String value) {
		// Safe to call from any thread because the dialog is touched only when mHandler handles
		// the message.
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = SHOW_PROGRESS;
		Bundle data = new Bundle();
		data.putString(KEY_PROGRESS_TEXT, value);
		loadingMsgMessage.setData(data);
		mHandler.sendMessage(loadingMsgMessage);
	}

	protected void hiddenProgress() {
		Message loadingMsgMessage = new Message();
		loadingMsgMessage.what = HIDEN_PROGRESS;
		mHandler.sendMessage(loadingMsgMessage);
	}

	@Override
	public void uploadBitmap() throws JSONException {
		UploadPhotoToOSS();
	}

	public static final float DISPLAY_WIDTH = 300;
	public static final float DISPLAY_HEIGHT = 300;

	@Override
	public void selectImage(Activity context, int getImageType,
			String folderPath) {
		try {
			currentFileCls = null;
			for (int i = 0; i < uploadFiles.size(); i++) {
				UploadFileCls element = uploadFiles.get(i);
				if (element.uploadFolder.equalsIgnoreCase(folderPath)) {
					currentFileCls = uploadFiles.get(i);
					break;
				}
			}
			// A fresh GUID name is made on every call; a reused entry keeps its own name until
			// compression renames it.
			String captureFileName = TextTool.newGuid() + ".jpeg";
			if (currentFileCls == null) {
				currentFileCls = new UploadFileCls(null, folderPath,
						captureFileName);
				uploadFiles.add(currentFileCls);
			}

			String captureFileFolder = FileHelper
					.getAppHtmlStorageFolder(context) + "/pictures";
			File folder = new File(captureFileFolder);
			// mkdir creates only the last folder level, so the html storage folder must already
			// exist.
			if (!folder.exists())
				folder.mkdir();

			if (getImageType == E_GetImageType.CAMERA.getValue()) {
				// 相机
				capturePath = captureFileFolder + "/" + captureFileName;

				Intent intent = new Intent(mContext, CameraActivity.class);
				intent.putExtra("picturePath",
						Uri.fromFile(new File(capturePath)));
				context.startActivityForResult(intent, 209);
				T.show("启动相机了");

			} else if (getImageType == E_GetImageType.GALLERY.getValue()) {
				// 相册
				Intent intent_GetHeaderImageFromGallery = new Intent(
						Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				int requestCode = 905;
				context.startActivityForResult(
						intent_GetHeaderImageFromGallery, requestCode);
			}
		} catch (IOException e) {
			e.printStackTrace();
			LogUtils.e("---------<<<<<<< select image stack trace:"
					+ e.getStackTrace());
			LogUtils.e("---------<<<<<<< select image message:"
					+ e.getMessage());
		}
	}



	@Override
	public void onBackPressed() {
		if (imageTypeback) {
			super.onBackPressed();
		}
	}

	/**
	 * One queued upload; file stays null until CompressTask finishes, and fileName then changes to
	 * the compressed file's name.
	 */
	private class UploadFileCls {
		File file;
		String uploadFolder;
		String fileName;

		private UploadFileCls(File f, String folder, String name) {
			file = f;
			uploadFolder = folder;
			fileName = name;
		}
	}

	@Override
	public void onDestroy() {
		WebViewBridge.currentRouteUrl="";
		ActyManager.getInstance().remove(this);
		T.show("DetailActivity  onDestory");
		if(loading_progressBar!=null)loading_progressBar.dismiss();
		super.onDestroy();
	}

	@Override
	public void pay(String money, String subject) {
		T.show("进入到了alipay：" + money + " " + subject);
		PayUtils payutils = new PayUtils(DetailActivity.this, bridge);
		payutils.apply(money, subject);
	}

	@Override
	public void colseSelf() {
		finish();
	}

	@Override
	public void refreshSelf() {
		refresh();
	}

}
