/*
 * Follows a photo from the page's SelectImage request through to its upload. Type 1 starts
 * CameraActivity from a DetailActivity, and type 2 starts a gallery pick from the mall tab. The
 * returned picture is compressed into the html folder's pictures/ and named to the page as
 * uploadFolder/file. UploadImage then puts the queued photos to the OSS endpoint served by
 * BackendServer and reports each result to the page, and the tests read the stored bytes back over
 * HTTP. Two camera shadows replace takePicture: one delivers an 8x8 JPEG at once, and the other
 * holds the callback, as a slow device does.
 */
package com.hl.lahuobao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.hl.lahuobao.httpkit.HttpHelp;
import com.hl.lahuobaohuo.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The page's SelectImage (camera from DetailActivity, gallery from the mall tab) gives back the
 * compressed photo; UploadImage puts each chosen photo to OSS in turn and tells the page the result.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

	/**
	 * Built once when the class loads; JpegCamera hands out a clone, so no callee can change the
	 * shared bytes that the assertions compare against.
	 */
	static final byte[] JPEG = jpeg();

	/** A camera that takes a real (8x8) JPEG; Robolectric's own camera gives an empty picture. */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * Robolectric injects the real Camera this shadow belongs to, and it is passed to the
		 * callback as a device would pass it.
		 */
		@RealObject
		private Camera camera;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			// Delivers the picture synchronously, so it is ready before the confirm click; the
			// shutter and raw callbacks are ignored.
			jpeg.onPictureTaken(JPEG.clone(), camera);
		}
	}

	@Before
	public void serve() {
		// The backend's OSS endpoint has to be running before any activity starts an upload.
		BackendServer.start();
		// decode as a device does: data that is no image gives null, not a blank 100x100 bitmap
		ShadowBitmapFactory.setAllowInvalidImageData(false);
	}

	/**
	 * Encodes a black 8x8 RGB image; the checked IOException is rethrown unchecked so the static
	 * field initializer can call this method.
	 */
	static byte[] jpeg() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpeg", out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The page's last answer if it is actionResult action with key starting with prefix, else null. */
	static JSONObject got(WebView page, String action, String key, String prefix) {
		// Any exception, such as unparseable JSON, and a null answer both give null, so this works
		// as an idleUntil condition; with prefix "cargo/", only an answer naming a file in folder
		// cargo matches.
		try {
			JSONObject o = Host.received(page);
			return o != null && action.equals(o.optString("actionResult")) && o.optString(key).startsWith(prefix) ? o : null;
		} catch (Exception e) {
			return null;
		}
	}

	static DetailActivity detail() {
		// A minimal route with no query string, enough to host the page that sends SelectImage.
		Intent route = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("title", "回单").putExtra("url", "home.html");
		return Robolectric.buildActivity(DetailActivity.class, route).setup().get();
	}

	/** The page asks DetailActivity for a photo of folder; the camera takes one and returns. */
	static IntentForResult takePhoto(DetailActivity detail, String folder) throws Exception {
		// type 1 makes DetailActivity start CameraActivity for a result, and the intent's
		// picturePath extra tells the camera where to write.
		Host.send(detail.findViewById(R.id.webView), "{\"action\":\"SelectImage\",\"parameters\":{\"type\":1,\"uploadFolder\":\"" + folder + "\"}}");
		IntentForResult open = shadowOf(detail).getNextStartedActivityForResult();
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, open.intent).setup().get();
		// Capture, then confirm; the camera's result code goes back to DetailActivity with no data
		// intent, because the file at picturePath holds the picture.
		camera.findViewById(R.id.camera_capture).performClick();
		camera.findViewById(R.id.camera_ok).performClick();
		shadowOf(detail).receiveResult(open.intent, shadowOf(camera).getResultCode(), null);
		return open;
	}

	/** The mall tab's page asks for a gallery photo of folder "goods"; the gallery returns an item holding image. */
	static IntentForResult mallPicks(TabMainActivity main, byte[] image) throws Exception {
		// Switches to the mall tab first, so wv_pipeline is the page that sends the request.
		main.findViewById(R.id.lay_specialline).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Host.send(main.findViewById(R.id.wv_pipeline), "{\"action\":\"SelectImage\",\"parameters\":{\"type\":2,\"uploadFolder\":\"goods\"}}");
		IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
		Uri chosen = Uri.parse("content://media/external/images/media/7");
		// The content resolver serves image for this URI, so the app reads the chosen item as a
		// stream; RESULT_OK with the URI as data completes the pick.
		shadowOf(main.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(image));
		shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(chosen));
		return pick;
	}

	/** The SelectImage answer names a decodable JPEG under the html folder's pictures/. */
	static void assertCompressed(Activity screen, JSONObject image, String folder) throws Exception {
		// ImageName is folder, then "/", then the file name, and the file sits in pictures/
		// without the folder prefix; "cargo/abc" maps to pictures/abc.
		File file = new File(HttpHelp.getAppHtmlStorageFolder(screen) + "/pictures", image.getString("ImageName").substring(folder.length() + 1));
		assertEquals("file://" + file.getAbsolutePath(), image.getString("ImagePath"));
		// Because invalid image data is not allowed in serve, a file that is not an image decodes
		// to null here.
		assertNotNull(BitmapFactory.decodeFile(file.getPath()));
	}

	static byte[] stored(String bucketKey) throws IOException {
		// Any status other than 200 gives null, which is what the refused-upload test expects for
		// an object that was never stored.
		HttpURLConnection get = (HttpURLConnection) new URL("http://oss-cn-beijing.aliyuncs.com/" + bucketKey).openConnection();
		return get.getResponseCode() == 200 ? get.getInputStream().readAllBytes() : null;
	}

	@Test
	@Config(shadows = JpegCamera.class)
	public void cameraPhotoIsCompressedAndGivenToThePage() throws Exception {
		DetailActivity detail = detail();
		IntentForResult open = takePhoto(detail, "cargo");
		// Checks request code 209, and that the camera wrote exactly the JPEG bytes to
		// picturePath.
		assertEquals(209, open.requestCode);
		Uri picturePath = open.intent.getParcelableExtra("picturePath");
		assertArrayEquals(JPEG, Files.readAllBytes(Paths.get(picturePath.getPath())));

		WebView page = detail.findViewById(R.id.webView);
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "cargo/") != null);
		assertCompressed(detail, Host.received(page), "cargo");
	}

	@Test
	public void galleryPhotoIsCompressedAndGivenToTheMallPage() throws Exception {
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		IntentForResult pick = mallPicks(main, JPEG);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// The gallery pick uses ACTION_PICK with request code 905.
		assertEquals(905, pick.requestCode);
		WebView page = main.findViewById(R.id.wv_pipeline);
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "goods/") != null);
		assertCompressed(main, Host.received(page), "goods");
	}

	@Test
	@Config(shadows = JpegCamera.class)
	public void uploadPutsEachPhotoToOssInTurnAndTellsThePage() throws Exception {
		DetailActivity detail = detail();
		WebView page = detail.findViewById(R.id.webView);
		// Two photos are queued under different folders before a single UploadImage.
		takePhoto(detail, "cargo");
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "cargo/") != null);
		String first = Host.received(page).getString("ImageName");
		takePhoto(detail, "receipt");
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "receipt/") != null);
		String second = Host.received(page).getString("ImageName");

		Host.send(page, "{\"action\":\"UploadImage\"}");
		// Waits until the answer names the second photo and the progress dialog is closed; the
		// dialog's last text then shows 100%.
		Host.idleUntil(() -> got(page, "UploadImage", "imageName", second) != null && !detail.loading_progressBar.isShowing());
		assertTrue(Host.received(page).getBoolean("result"));
		assertEquals("正在上传文件:100%", ((TextView) detail.loading_progressBar.findViewById(R.id.tipTextView)).getText().toString());
		String pictures = HttpHelp.getAppHtmlStorageFolder(detail) + "/pictures/";
		// Each stored object must equal its compressed file byte for byte; the file name is
		// ImageName with everything up to the first "/" cut off.
		for (String name : new String[] { first, second })
			assertArrayEquals(Files.readAllBytes(Paths.get(pictures + name.substring(name.indexOf('/') + 1))), stored("YOUR_BUCKET_NAME/" + name));
	}

	@Test
	public void noImageFoundIsToldAndThePageGetsNothing() throws Exception {
		// Robolectric's camera takes an empty picture
		DetailActivity detail = detail();
		// Robolectric's own camera yields an empty picture, so the app toasts 没有找到图片 and sends the
		// page nothing.
		takePhoto(detail, "cargo");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("没有找到图片", ShadowToast.getTextOfLatestToast());
		assertNull(Host.received(detail.findViewById(R.id.webView)));

		// the chosen gallery item is not an image
		ShadowToast.reset();
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		mallPicks(main, "not a photo".getBytes());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("没有找到图片", ShadowToast.getTextOfLatestToast());
		assertNull(Host.received(main.findViewById(R.id.wv_pipeline)));
	}

	@Test
	public void uploadRefusedByOssGivesResultFalseThenGoesThroughWithTheKey() throws Exception {
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		mallPicks(main, JPEG);
		WebView page = main.findViewById(R.id.wv_pipeline);
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "goods/") != null);
		String name = Host.received(page).getString("ImageName");

		// the OSS account no longer holds the app's access key: OSS refuses its signed PUT (403)
		String data = System.getProperty("backend.data");
		Path copy = Files.createTempDirectory("backend-data");
		try (Stream<Path> files = Files.walk(Paths.get(data))) {
			// Files.walk visits each directory before its contents, so subfolders exist in the
			// copy before their files are copied into them.
			for (Path p : (Iterable<Path>) files::iterator)
				Files.copy(p, copy.resolve(Paths.get(data).relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
		}
		Files.write(copy.resolve("oss-keys.txt"), "# no keys\n".getBytes());
		System.setProperty("backend.data", copy.toString());
		try {
			Host.send(page, "{\"action\":\"UploadImage\"}");
			Host.idleUntil(() -> got(page, "UploadImage", "result", "false") != null);
		} finally {
			System.setProperty("backend.data", data);
		}
		// The refused upload stores nothing under lhb-product, and its answer carries no
		// imageName.
		assertNull(stored("lhb-product/" + name));
		assertFalse(Host.received(page).has("imageName"));

		// with the key back, the mall tab's next photo goes through
		mallPicks(main, JPEG);
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "goods/") != null);
		String next = Host.received(page).getString("ImageName");
		Host.send(page, "{\"action\":\"UploadImage\"}");
		Host.idleUntil(() -> got(page, "UploadImage", "imageName", next) != null);
		assertTrue(Host.received(page).getBoolean("result"));
		assertNotNull(stored("lhb-product/" + next));
	}

	@Test
	@Config(shadows = JpegCamera.class)
	public void aQueuedPhotoReadingEmptyIsToldAndTheNextStillGoesUp() throws Exception {
		DetailActivity detail = detail();
		WebView page = detail.findViewById(R.id.webView);
		takePhoto(detail, "cargo");
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "cargo/") != null);
		String first = Host.received(page).getString("ImageName").substring("cargo/".length());
		takePhoto(detail, "receipt");
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "receipt/") != null);
		String second = Host.received(page).getString("ImageName");
		// Empties the first compressed file, so the upload toasts its name followed by 没有找到 and
		// still puts the second photo.
		Files.write(Paths.get(HttpHelp.getAppHtmlStorageFolder(detail) + "/pictures/" + first), new byte[0]);

		Host.send(page, "{\"action\":\"UploadImage\"}");
		Host.idleUntil(() -> got(page, "UploadImage", "imageName", second) != null && !detail.loading_progressBar.isShowing());
		assertTrue(ShadowToast.showedToast(first + " 没有找到"));
		assertNotNull(stored("YOUR_BUCKET_NAME/" + second));
	}

	@Test
	public void uploadOfAChoiceWithoutPhotoGoesOnWithTheNext() throws Exception {
		TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class).setup().get();
		mallPicks(main, "not a photo".getBytes()); // "goods" stays queued without a file
		WebView page = main.findViewById(R.id.wv_pipeline);
		// A second request from the same page, for folder cargo, answered through a different
		// content URI.
		Host.send(page, "{\"action\":\"SelectImage\",\"parameters\":{\"type\":2,\"uploadFolder\":\"cargo\"}}");
		Uri chosen = Uri.parse("content://media/external/images/media/8");
		shadowOf(main.getContentResolver()).registerInputStream(chosen, new ByteArrayInputStream(JPEG));
		shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(chosen));
		Host.idleUntil(() -> got(page, "SelectImage", "ImageName", "cargo/") != null);
		String name = Host.received(page).getString("ImageName");

		Host.send(page, "{\"action\":\"UploadImage\"}");
		// The upload passes over the goods entry, which has no file, and still puts the cargo
		// photo.
		Host.idleUntil(() -> got(page, "UploadImage", "imageName", name) != null);
		assertNotNull(stored("lhb-product/" + name));
	}

	/** A camera as a device has it: the picture comes later, and a second takePicture before it throws. */
	@Implements(Camera.class)
	public static class SlowCamera extends ShadowCamera {
		/**
		 * Holds the pending jpeg callback so the test can deliver the picture itself; the field is
		 * static and outlives a test, so the test clears it first.
		 */
		static Camera.PictureCallback taking;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			// Throws while a callback is pending, so the test fails if CameraActivity calls
			// takePicture a second time.
			if (taking != null)
				throw new RuntimeException("takePicture failed");
			taking = jpeg;
		}
	}

	@Test
	@Config(shadows = SlowCamera.class)
	public void secondCaptureTapBeforeThePictureComesIsIgnored() throws Exception {
		SlowCamera.taking = null;
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpeg");
		// Starts CameraActivity directly, with only the picturePath extra.
		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent().putExtra("picturePath", Uri.fromFile(picture))).setup().get();
		camera.findViewById(R.id.camera_capture).performClick();
		// The second tap comes before the picture arrives and must not reach takePicture.
		camera.findViewById(R.id.camera_capture).performClick();
		// Delivers the picture late, with a null camera.
		SlowCamera.taking.onPictureTaken(JPEG.clone(), null);
		camera.findViewById(R.id.camera_ok).performClick();
		// The result is OK, and the file holds exactly the delivered bytes.
		assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
		assertArrayEquals(JPEG, Files.readAllBytes(picture.toPath()));
	}
}
