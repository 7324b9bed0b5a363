// Small working replacement for Google's APK expansion zip library, which no registry serves.
package com.google.android.vending.expansion.zipfile;

import android.content.Context;

import java.io.File;
import java.io.IOException;

public class APKExpansionSupport {

	/**
	 * Opens main.<mainVersion>.<package>.obb in the app's obb folder, and the patch file over it
	 * when patchVersion is above 0. A file that is not there adds nothing.
	 */
	public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
		ZipResourceFile zip = new ZipResourceFile();
		String packageName = ctx.getPackageName();
		zip.addPatchFile(new File(ctx.getObbDir(), "main." + mainVersion + "." + packageName + ".obb"));
		if (patchVersion > 0) zip.addPatchFile(new File(ctx.getObbDir(), "patch." + patchVersion + "." + packageName + ".obb"));
		return zip;
	}
}
