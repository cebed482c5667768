/*
 * Callback told which map overlay was tapped.
 */
package obfuscated.app.core;

import com.naver.maps.map.overlay.Overlay;

public interface OverlayTapListener {
  void onOverlayTapped(Overlay overlay);
}
