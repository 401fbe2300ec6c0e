/*
 * Shows a live camera preview and lets the user take, retake and keep one JPEG, which is written
 * to the Uri passed in the "picturePath" extra. onCreate opens the camera and registers this
 * activity as the preview surface's callback. surfaceCreated binds the preview once the surface
 * exists, and surfaceDestroyed stops it. The capture button calls takePicture; jpegCallback stores
 * the bytes and restarts the preview. The OK button writes the latest bytes through savePicture
 * and returns RESULT_OK, and onDestroy releases the camera.
 */
package com.hl.lahuobao;

import android.app.Activity;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.hl.lahuobao.httpkit.FileHelper;
import com.hl.lahuobao.util.T;
import com.hl.lahuobaohuo.R;

import java.io.File;
import java.io.IOException;

/**
 * 拍照界面：拍照后把JPEG写到 picturePath
 */
public class CameraActivity extends Activity implements SurfaceHolder.Callback {

	/**
	 * Null when Camera.open threw, and again after onDestroy; the click handler and the surface
	 * callbacks check for null before using it.
	 */
	private Camera mCamera;

	/**
	 * 照片保存的位置
	 */
	private Uri picturePath;

	/**
	 * 拍到的照片(JPEG)
	 */
	private byte[] pictureData;

	/**
	 * 正在拍照，照片回调前不能再拍
	 */
	private boolean capturing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		picturePath = getIntent().getParcelableExtra("picturePath");

		SurfaceView preview_view = (SurfaceView) findViewById(R.id.preview_view);
		preview_view.getHolder().addCallback(this);

		findViewById(R.id.camera_capture).setOnClickListener(clickListener);
		findViewById(R.id.camera_ok).setOnClickListener(clickListener);
		findViewById(R.id.camera_cancel).setOnClickListener(clickListener);

		// Camera.open throws RuntimeException when no camera can be opened; the activity stays
		// open with mCamera null, so capture does nothing, OK only shows the "take a photo first"
		// toast, and cancel still works.
		try {
			mCamera = Camera.open();
		} catch (RuntimeException e) {
			T.show("打开相机失败：" + e.getMessage());
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_LONG).show();
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.camera_capture:
				// The capturing flag blocks a second takePicture until jpegCallback clears it; a
				// later capture overwrites pictureData, so OK keeps only the last shot.
				if (mCamera != null && !capturing) {
					capturing = true;
					mCamera.takePicture(null, null, jpegCallback);
				}
				break;
			case R.id.camera_ok:
				if (pictureData == null) {
					Toast.makeText(CameraActivity.this, "请先拍照", Toast.LENGTH_SHORT).show();
				} else if (savePicture()) {
					// Reached only when savePicture returned true; on false the activity stays
					// open so the user can try OK again or cancel.
					setResult(RESULT_OK);
					finish();
				}
				break;
			case R.id.camera_cancel:
				setResult(RESULT_CANCELED);
				finish();
				break;
			default:
				break;
			}
		}
	};

	private Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			T.show("拍照完成，大小：" + data.length);
			pictureData = data;
			capturing = false;
			// 拍照后预览会停止，重新开始预览以便重拍
			mCamera.startPreview();
		}
	};

	/**
	 * 把照片写到 picturePath
	 */
	private boolean savePicture() {
		// Splits the target path into directory and file name for FileHelper.createFile, whose
		// boolean result decides whether OK finishes the activity.
		File file = new File(picturePath.getPath());
		return FileHelper.createFile(file.getParent(), file.getName(), pictureData);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mCamera != null) {
			try {
				mCamera.setPreviewDisplay(holder);
				mCamera.startPreview();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}

	@Override
	protected void onDestroy() {
		if (mCamera != null) {
			mCamera.release();
			mCamera = null;
		}
		super.onDestroy();
	}
}
