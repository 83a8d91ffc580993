/*
 * Provides static file and stream helpers. Asset and app-files access is delegated to
 * NativeUtilityFactory. Streams are copied in 4096-byte chunks. The path operations report trouble
 * by logging and returning null or nothing, rather than throwing.
 */
package com.zenrino.utils;

import com.zenrino.core.ui.factory.NativeUtilityFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class FileUtils {

	public static InputStream openAssetStream(String assetFilePath){
		final InputStream is = NativeUtilityFactory.instance().openAssetStream(assetFilePath);
		return is;
	}
	public static InputStream openFilesDirectoryStream(String filePath){
		final InputStream is = NativeUtilityFactory.instance().openFilesDirectoryStream(filePath);
		return is;
	}
	public static void saveToFilesDirectory(String filePath, byte[] data){
		NativeUtilityFactory.instance().saveToFilesDirectory(filePath, data);
	}



	/**
	 * Reads until read returns zero or less, then returns everything collected. The caller still
	 * owns and must close the input stream.
	 */
	public static byte[] readBytesFromStream(InputStream stream) throws IOException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] data = new byte[4096];

		int size;
		while ((size = stream.read(data)) > 0) {
			bos.write(data, 0, size);
		}

		byte[] result = bos.toByteArray();
		bos.close();
		return result;
	}

	/**
	 * Returns false on any read or write failure, including a null stream. Neither stream is
	 * closed.
	 */
	public static boolean readBytesFromStreamToStream(InputStream is, OutputStream os) {
		byte[] data = new byte[4096];

		int size;
		try{
			while ((size = is.read(data)) > 0) {
				os.write(data, 0, size);
			}
			return true;
		} catch (Exception e){
			return false;
		}

	}

	/**
	 * Whether the delete succeeded is not reported.
	 */
	public static void deleteFileFromPath(String filePath) {
		File file = new File(filePath);
		if(file.exists()){
			file.delete();
		}
	}

	/**
	 * For example, "a/b/c.txt" gives "c.txt". A trailing slash, as in "a/b/", gives null, and so
	 * does a name with no slash at all.
	 */
	public static String fileNameFromPathOrUrl(String s) {
		final int idx = s.lastIndexOf('/');
		if (idx != -1 && idx != s.length() - 1) {
			return s.substring(idx + 1, s.length());
		} else {
			return null;
		}
	}

	/**
	 * Missing parent directories of the target are created first. If that creation fails, the move
	 * is skipped. A failed rename is only logged, so callers cannot tell whether the file moved.
	 */
	public static void moveFile(String currentPath, String newPath) {
		final File currentFile = new File(currentPath);
		final File newFile = new File(newPath);
		if (!newFile.getParentFile().exists()) {
			if (!newFile.getParentFile().mkdirs()) {
				if (LoggerD.isLoggableE()) {
					LoggerD.e("Failed to create stream for path: " + newPath);
				}
				return;
			}
		}
		if (!currentFile.renameTo(newFile)) {
			if (LoggerD.isLoggableE()) {
				LoggerD.e("Failed to move file from: " + currentPath + " to: " + newPath);
			}
		}
	}


	/**
	 * Returns null when the file does not exist or cannot be opened. The caller must close a
	 * returned stream.
	 */
	public static InputStream openInputStream(String path) {
		if (!new File(path).exists()) {
			return null;
		}

		FileInputStream is = null;
		try {
			is = new FileInputStream(path);

		} catch (FileNotFoundException e) {
			if(LoggerD.isLoggableE()) {
				LoggerD.e("Failed to read data from path: " + path + ", error:" + e.toString());
			}
		}
		return is;
	}

	/**
	 * Any existing file is deleted first, so writing starts from an empty file. Null is returned
	 * when the parent directory cannot be created, the old file cannot be removed, or the open
	 * fails.
	 */
	public static OutputStream openOutputStream(String path) {
		final File file = new File(path);
		if (!file.getParentFile().exists()) {
			if (!file.getParentFile().mkdirs()) {
				if (LoggerD.isLoggableE()) {
					LoggerD.e("Failed to create stream for path: " + path);
				}
				return null;
			}
		}
		final File file2 = new File(path);
		if (file2.exists()) {
			if (!file2.delete()) {
				if (LoggerD.isLoggableE()) {
					LoggerD.e("Failed to removed file: " + path);
				}
				return null;
			}
		}

		FileOutputStream is = null;
		try {
			is = new FileOutputStream(path);

		} catch (FileNotFoundException e) {
			if (LoggerD.isLoggableE()) {
				LoggerD.e("Failed to create output stream for path: " + path + ", error:" + e);
			}
		}
		return is;
	}

	/**
	 * Creates the directory with a single-level mkdir if it is missing. Otherwise it deletes each
	 * entry whose name is not in filesToSkip. File.delete removes a subdirectory only if it is
	 * empty, and those failures are ignored.
	 */
	public static void clearDir(String filePath, List<String> filesToSkip) {
		final File file = new File(filePath);
		if (!file.exists()) {
			file.mkdir();
		} else {
			final String[] fileList = file.list();
			boolean useFilesToSkip = filesToSkip != null && !filesToSkip.isEmpty();
			for (String fileName : fileList) {
				if (useFilesToSkip && filesToSkip.contains(fileName)) {
					continue;
				}
				new File(filePath, fileName).delete();
			}
		}
	}

}
