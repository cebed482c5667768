package obfuscated.app.core;

import com.naver.maps.map.overlay.Overlay;

/**
 * Notified with the map overlay that an event concerns.
 */
public interface OverlayListener2 {
  void onOverlay(Overlay overlay);
}
