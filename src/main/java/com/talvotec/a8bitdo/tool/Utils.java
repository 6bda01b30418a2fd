/*
 * Converts a list to Base64 text, so it fits in a preference string, and back again, and checks
 * whether a package is installed. String2SceneList reverses exactly what SceneList2String writes:
 * Java serialization wrapped in Base64 with the DEFAULT flags.
 */
package com.talvotec.a8bitdo.tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class Utils {

	//这些列表需要使用java序列化技术保存到sp
	public static String SceneList2String(ArrayList SceneList){
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = null;
		try {
			objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
		} catch (IOException e) {
			e.printStackTrace();

		}
		try {
			// writeObject serializes the whole list graph, so every element must implement
			// Serializable.
			objectOutputStream.writeObject(SceneList);

		} catch (IOException e) {
			e.printStackTrace();

		}
		// With DEFAULT, Base64 breaks the text into lines and ends it with a newline; decoding
		// with DEFAULT in String2SceneList accepts that form.
		String SceneListString = new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));

		try {
			objectOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return SceneListString;
	}

	public static List String2SceneList(String SceneListString){
		// Text that is not valid Base64 makes decode throw IllegalArgumentException, which is not
		// caught here.
		byte[] mobileBytes = Base64.decode(SceneListString.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(mobileBytes);
		ObjectInputStream objectInputStream = null;
		try {
			objectInputStream = new ObjectInputStream(arrayInputStream);
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		List SceneList = null;
		// A null stream means no serialization header could be read, for example from input that
		// decoded to no bytes, so null is returned without reading further.
		if (objectInputStream == null) {
			SceneList = null;
		}else {

			try {
				SceneList = (List)objectInputStream.readObject();
			} catch (OptionalDataException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				objectInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


		return SceneList;
	}


	/**
	 * 判断应用程序是否安装
	 * @param uri 应用程序的包名
	 */
	public static boolean checkPackage(Context context, String uri) {
		// A null or empty name returns false before the package manager is asked.
		if (uri == null||"".equals(uri)) {
			return false;
		}
		try
		{
			// GET_UNINSTALLED_PACKAGES also matches apps that were removed with their data kept,
			// so those count as installed too.
			context.getPackageManager().getApplicationInfo(uri,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		return false;
	}

}
