// Stand-in for KMedia (com.jcodeing.kmedia.assist): written from the app's callers, not from the
// library. Sets the brightness of one window (pktest/ai/util/ZxVideoPopupWindow.java drags it).
package com.jcodeing.kmedia.assist;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessHelper {

  private static final float MIN = 0.01f;

  /**
   * Sets the window's brightness and returns it (0..1).
   *
   * @param value the brightness (0..1), or with offset a change to add to the current one
   *     (negative darkens)
   * @param offset whether value is a change rather than the brightness itself
   */
  public static float setBrightness(Window window, float value, boolean offset) {
    WindowManager.LayoutParams lp = window.getAttributes();
    float brightness = offset ? getBrightness(window) + value : value;
    brightness = Math.max(MIN, Math.min(1f, brightness));
    lp.screenBrightness = brightness;
    window.setAttributes(lp);
    return brightness;
  }

  /** The window's brightness, or the system's while the window follows it. */
  private static float getBrightness(Window window) {
    float brightness = window.getAttributes().screenBrightness;
    if (brightness >= 0) {
      return brightness;
    }
    try {
      return Settings.System.getInt(window.getContext().getContentResolver(),
          Settings.System.SCREEN_BRIGHTNESS) / 255f;
    } catch (Settings.SettingNotFoundException e) {
      return 0.5f;
    }
  }
}
