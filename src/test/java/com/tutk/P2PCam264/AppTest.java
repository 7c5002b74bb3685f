/*
 * Robolectric checks of three parts of the app: the snapshot viewer, the security-code dialog and
 * the push permission in the manifest.
 */
package com.tutk.P2PCam264;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tutk.P2PCamLive.jinp.Manifest;
import com.tutk.P2PCamLive.jinp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void photoViewerShowsTheSnapshotUnderItsTitleBar() throws Exception {
		// A 40x30 bitmap saved as PNG in the app's files directory gives the viewer a file whose
		// size can be checked after decoding.
		File file = new File(context.getFilesDir(), "snap.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The viewer takes the file's path from the "filename" extra; setup() runs it through
		// create, start and resume.
		Intent intent = new Intent(context, PhotoViewerActivity.class).putExtra("filename", file.getPath());
		Activity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();

		// The image view is the first child of the content root and must fill it in both
		// directions.
		ImageView image = (ImageView) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertEquals(40, shown.getWidth());
		assertEquals(30, shown.getHeight());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, image.getLayoutParams().height);
		// The title text is the layout's bar_text view, which must be the action bar's custom view
		// rather than a plain title.
		TextView bar = viewer.findViewById(R.id.bar_text);
		assertSame(bar, viewer.getActionBar().getCustomView());
		assertEquals("View Snapshot", bar.getText().toString());
	}

	@Test
	public void securityCodeDialogShowsTitleAndView() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ModifySecurityCodeDialog dialog = new ModifySecurityCodeDialog(activity, "Security code");
		dialog.show();
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
		assertEquals("Security code", shadowOf(dialog).getTitle());
		// The second constructor argument becomes the dialog's title, and its content view is a
		// LinearLayout.
		assertEquals(LinearLayout.class, shadowOf(dialog).getView().getClass());
	}

	@Test
	public void manifestDeclaresAndUsesThePushPermission() throws Exception {
		PackageManager pm = context.getPackageManager();
		// The push permission must be declared with signature protection and also be among the
		// permissions the app itself requests.
		assertEquals(PermissionInfo.PROTECTION_SIGNATURE, pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0).protectionLevel);
		String[] used = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
		assertTrue(Arrays.asList(used).contains(Manifest.permission.C2D_MESSAGE));
	}
}
