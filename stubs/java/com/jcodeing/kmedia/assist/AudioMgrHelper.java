// Stand-in for KMedia (com.jcodeing.kmedia.assist): written from the app's callers, not from the
// library. The music stream's volume over AudioManager (pktest/ai/util/ZxVideoPopupWindow.java
// drags it). It works on the context of the first com.jcodeing.kmedia.Player created.
package com.jcodeing.kmedia.assist;

import android.content.Context;
import android.media.AudioManager;

public class AudioMgrHelper {

  private static AudioMgrHelper instance;
  private static Context appContext;

  private final AudioManager audioManager;

  private AudioMgrHelper(Context context) {
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  /** Called by Player's constructor; the first context given is kept. */
  public static void init(Context context) {
    if (appContext == null && context != null) {
      appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
  }

  /** The helper; needs a Player to have been created first. */
  public static synchronized AudioMgrHelper i() {
    if (instance == null) {
      if (appContext == null) {
        throw new IllegalStateException("AudioMgrHelper: no context yet (create a Player first)");
      }
      instance = new AudioMgrHelper(appContext);
    }
    return instance;
  }

  public int getMaxVolume() {
    return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
  }

  /**
   * Changes the music volume and returns it afterwards.
   *
   * @param value with adjust, the direction (&gt; 0 raises one step, &lt; 0 lowers one step, 0
   *     keeps); otherwise the volume to set
   * @param flags AudioManager flags (0: no UI)
   * @param adjust whether value is a direction rather than the volume
   */
  public int setVolume(int value, int flags, boolean adjust) {
    if (adjust) {
      int direction = value > 0 ? AudioManager.ADJUST_RAISE
          : value < 0 ? AudioManager.ADJUST_LOWER : AudioManager.ADJUST_SAME;
      audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, flags);
    } else {
      int volume = Math.max(0, Math.min(getMaxVolume(), value));
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, flags);
    }
    return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
  }
}
