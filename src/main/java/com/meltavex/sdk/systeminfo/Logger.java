/*
 * Sends every SDK message at info level under the one fixed tag.
 */
package com.meltavex.sdk.systeminfo;

import android.util.Log;

/**
 * Writes the SDK's messages to Android's log.
 */
public final class Logger
{
  public static final String TAG = "meltavex.sdk";

  public static void log(String message)
  {
    Log.i(TAG, message);
  }
}
