/*
 * Stand-in for the Naver Maps SDK's GL surface view (the SDK is not served; a renderer is not
 * rebuilt): the plain view the map is drawn on; it starts no GL. It draws no tiles: a plain ground
 * of the map type's colour, and the map's overlays over it in z order (lines, marker icons, the
 * texts of info windows) where the camera puts them.
 */
package obfuscated.app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.PolylineOverlay;

/**
 * onDraw draws nothing until the MapView's delegate has a map, and skips any overlay that lacks
 * what it needs: a line with fewer than two points, a marker with no icon, or an info window with
 * no text. A marker's box is shifted by its anchor times its size. With the default anchor (0.5,
 * 1) and a 40×60 icon, the box starts 20 px left of and 60 px above the coordinate's screen point.
 */
public final class SurfaceRenderer extends View {
    private final MapView mapView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SurfaceRenderer(MapView mapView, Context context, MapViewOptions options) {
        super(context);
        this.mapView = mapView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        NaverMap map = mapView.mapDelegate == null ? null : mapView.mapDelegate.k;
        if (map == null) {
            return;
        }
        canvas.drawColor(map.g() == MapType.Satellite ? Color.rgb(52, 66, 48) : map.g() == MapType.Terrain ? Color.rgb(226, 236, 212) : map.q);
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof PolylineOverlay && ((PolylineOverlay) overlay).getCoords().size() > 1) {
                PolylineOverlay line = (PolylineOverlay) overlay;
                Path path = new Path();
                for (LatLng coord : line.getCoords()) {
                    PointF point = map.toScreen(coord);
                    if (path.isEmpty()) {
                        path.moveTo(point.x, point.y);
                    } else {
                        path.lineTo(point.x, point.y);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(line.getColor());
                paint.setStrokeWidth(Math.max(1, line.getWidth()));
                canvas.drawPath(path, paint);
            } else if (overlay instanceof Marker && ((Marker) overlay).getIcon() != null) {
                Marker marker = (Marker) overlay;
                MarkerIcon icon = marker.getIcon();
                Drawable drawable = icon.bitmap == null ? getContext().getDrawable(icon.resourceId) : null;
                int width = marker.getWidth() > 0 ? marker.getWidth() : drawable != null ? drawable.getIntrinsicWidth() : icon.bitmap.getWidth();
                int height = marker.getHeight() > 0 ? marker.getHeight() : drawable != null ? drawable.getIntrinsicHeight() : icon.bitmap.getHeight();
                PointF point = map.toScreen(marker.getPosition());
                Rect bounds = new Rect(0, 0, width, height);
                bounds.offset(Math.round(point.x - marker.getAnchor().x * width), Math.round(point.y - marker.getAnchor().y * height));
                if (drawable != null) {
                    drawable.setBounds(bounds);
                    drawable.draw(canvas);
                } else {
                    canvas.drawBitmap(icon.bitmap, null, bounds, paint);
                }
            } else if (overlay instanceof InfoWindow && ((InfoWindow) overlay).getText() != null) {
                String text = ((InfoWindow) overlay).getText().toString();
                PointF point = map.toScreen(((InfoWindow) overlay).getPosition());
                paint.setTextSize(14 * getResources().getDisplayMetrics().density);
                float width = paint.measureText(text);
                float pad = paint.getTextSize() / 2;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.WHITE);
                canvas.drawRect(point.x - width / 2 - pad, point.y - paint.getTextSize() * 2 - pad, point.x + width / 2 + pad, point.y - pad, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(text, point.x - width / 2, point.y - paint.getTextSize() - pad / 2, paint);
            }
        }
    }
}
