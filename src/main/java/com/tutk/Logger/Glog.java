/*
 * Static shorthands that pass a tag, a message and an optional Throwable straight to the matching
 * android.util.Log level (debug, error, info, verbose, warn), adding no filtering or formatting.
 */
package com.tutk.Logger;

import android.util.Log;

// All the functions deal with the exact expected string store into actual Log
public class Glog {

	public static void D(String tag, String msg){
		Log.d(tag, msg);
	}
	
	/**
	 * The Throwable overloads let Log append the exception's stack trace after the message.
	 */
	public static void D(String tag, String msg, Throwable tr){
		Log.d(tag, msg, tr);
	}
	
	public static void E(String tag, String msg){
		Log.e(tag, msg);
	}
	
	public static void E(String tag, String msg, Throwable tr){
		Log.e(tag, msg, tr);
	}
	
	public static void I(String tag, String msg){
		Log.i(tag, msg);
	}
	
	public static void I(String tag, String msg, Throwable tr){
		Log.i(tag, msg, tr);
	}
	
	public static void V(String tag, String msg){
		Log.v(tag, msg);
	}
	
	public static void V(String tag, String msg, Throwable tr){
		Log.v(tag, msg, tr);
	}
	
	public static void W(String tag, String msg){
		Log.w(tag, msg);
	}
	
	public static void W(String tag, String msg, Throwable tr){
		Log.w(tag, msg, tr);
	}
}
