// Stand-in for KMedia (com.jcodeing.kmedia.assist): written from the app's callers, not from the
// library. Keeps the device awake while a video shows (pktest/ai/util/ZxVideoPopupWindow.java).
package com.jcodeing.kmedia.assist;

import android.annotation.SuppressLint;
import android.os.PowerManager;

public class PowerMgrHelper {

  private final PowerManager powerManager;
  private PowerManager.WakeLock wakeLock;

  public PowerMgrHelper(PowerManager powerManager) {
    this.powerManager = powerManager;
  }

  /** Creates the wake lock that stayAwake takes and lets go; a previous one is released. */
  public PowerManager.WakeLock newWakeLock(int levelAndFlags, String tag) {
    stayAwake(false);
    wakeLock = powerManager.newWakeLock(levelAndFlags, tag);
    wakeLock.setReferenceCounted(false);
    return wakeLock;
  }

  @SuppressLint("WakelockTimeout")
  public void stayAwake(boolean awake) {
    if (wakeLock == null) {
      return;
    }
    if (awake && !wakeLock.isHeld()) {
      wakeLock.acquire();
    } else if (!awake && wakeLock.isHeld()) {
      wakeLock.release();
    }
  }
}
