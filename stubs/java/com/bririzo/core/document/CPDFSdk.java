// Stand-in for the PDF SDK (com.bririzo.core.document): written from the app's callers, not from
// the SDK. The SDK starts with a licence (viewmodel/MainFragmentViewModel.kt; status 1000 means
// started). The check stays in force: this stand-in holds no means to verify a licence, so every
// init reports a failure status with a message, and documents do not open (CPDFDocument.open).
package com.bririzo.core.document;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class CPDFSdk {

  /** The status of a started SDK. */
  public static final int STATUS_SUCCESS = 1000;
  /** No licence was given. */
  public static final int STATUS_LICENSE_EMPTY = 1001;
  /** The licence could not be verified. */
  public static final int STATUS_LICENSE_UNVERIFIED = 1002;

  private static final String TAG = "CPDFSdk";

  /** Receives the result of init. */
  public interface InitCallback {
    void onInit(int status, String msg);
  }

  private CPDFSdk() {
  }

  /**
   * Starts the SDK with a licence and reports the result to callback, at once on the calling
   * thread. Here it never starts: see the file's comment.
   */
  public static void init(Context context, String license, boolean debug, InitCallback callback) {
    int status;
    String msg;
    if (TextUtils.isEmpty(license)) {
      status = STATUS_LICENSE_EMPTY;
      msg = "No licence given";
    } else {
      status = STATUS_LICENSE_UNVERIFIED;
      msg = "The licence can't be verified: this build of the PDF SDK is a stand-in without licence"
          + " verification";
    }
    if (debug) {
      Log.d(TAG, "init: " + status + " " + msg);
    }
    if (callback != null) {
      callback.onInit(status, msg);
    }
  }

  /** Whether a licence was verified; never here, so the SDK's documents stay closed. */
  static boolean isLicensed() {
    return false;
  }
}
