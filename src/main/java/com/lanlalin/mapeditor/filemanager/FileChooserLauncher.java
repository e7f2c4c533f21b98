/*
 * Launches the app's own FileChooserActivity for a result, passing the MIME type, a start folder
 * in the extra "start.path" and a chooser mode in "chooser.type". The chosen file comes back to
 * the caller's onActivityResult under requestCode.
 */
package com.lanlalin.mapeditor.filemanager;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.lanlalin.mapeditor.view.activity.filechooser.FileChooserActivity;

public class FileChooserLauncher {

	private static Intent createGetContentIntent() {
		final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("*/*");
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		return intent;
	}

	public static void chooseFile(Activity activity, String type, int requestCode) {
		chooseFileFromStorage(activity, type, 0, requestCode);
	}

	/**
	 * Starts browsing at the external storage root. chooseFile uses this with mode 0, while
	 * chooseFileFromPath uses mode 1 with a folder the caller gives.
	 */
	public static void chooseFileFromStorage(Activity activity, String type, int fileType, int requestCode) {
		String path = Environment.getExternalStorageDirectory().getPath();
		startFileChooser(activity, type, path, fileType, requestCode);
	}

	public static void chooseFileFromPath(Activity activity, String type, String path, int requestCode) {
		startFileChooser(activity, type, path, 1, requestCode);
	}

	public static void startFileChooser(Activity activity, String type, String path, int fileType, int requestCode) {
		final Intent intent = createGetContentIntent();
		intent.setType(type);
		intent.setClass(activity, FileChooserActivity.class);
		intent.putExtra("start.path", path);
		intent.putExtra("chooser.type", fileType);
		activity.startActivityForResult(intent, requestCode);
	}
}
