// Small working replacement for Google's APK expansion zip library, which no registry serves:
// it reads the stored entries of the expansion files and hands out descriptors over their bytes.
package com.google.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ZipResourceFile {

	public static class ZipEntryRO {
		public final String mFileName;
		final File mZipFile;
		final long mOffset, mLength;

		ZipEntryRO(String fileName, File zipFile, long offset, long length) {
			mFileName = fileName;
			mZipFile = zipFile;
			mOffset = offset;
			mLength = length;
		}
	}

	private final Map<String, ZipEntryRO> entries = new LinkedHashMap<>();

	/** Adds the stored entries of the file, over those of the same name; a missing file adds none. */
	void addPatchFile(File file) throws IOException {
		if (!file.isFile()) return;
		try (ZipFile zip = ZipFile.builder().setFile(file).get()) {
			for (ZipArchiveEntry entry : Collections.list(zip.getEntries())) {
				if (!entry.isDirectory() && entry.getMethod() == ZipArchiveEntry.STORED)
					entries.put(entry.getName(), new ZipEntryRO(entry.getName(), file, entry.getDataOffset(), entry.getSize()));
			}
		}
	}

	/** The entries whose path starts with the given one. */
	public ZipEntryRO[] getEntriesAt(String path) {
		List<ZipEntryRO> found = new ArrayList<>();
		for (ZipEntryRO entry : entries.values()) {
			if (entry.mFileName.startsWith(path)) found.add(entry);
		}
		return found.toArray(new ZipEntryRO[0]);
	}

	/** A descriptor over the bytes of the entry inside its file, or null when there is none. */
	public AssetFileDescriptor getAssetFileDescriptor(String assetPath) throws IOException {
		ZipEntryRO entry = entries.get(assetPath);
		if (entry == null) return null;
		ParcelFileDescriptor pfd = ParcelFileDescriptor.open(entry.mZipFile, ParcelFileDescriptor.MODE_READ_ONLY);
		return new AssetFileDescriptor(pfd, entry.mOffset, entry.mLength);
	}
}
