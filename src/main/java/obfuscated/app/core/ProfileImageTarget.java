package obfuscated.app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dradelix.tracking.member.LoginActivity;

import java.util.HashMap;
import java.util.UUID;

/**
 * Receives the Kakao profile picture that Glide loads: it is saved to the cache as the profile file
 * that a join sends, then the login runs; a picture that can't be loaded leaves the login without
 * one.
 */
public final class ProfileImageTarget extends CustomTarget<Drawable> {
    public final LoginReferrerHandler handler;
    public final HashMap params;
    public final int kind;

    public ProfileImageTarget(LoginReferrerHandler handler, HashMap params, int kind) {
        this.handler = handler;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        LoginActivity activity = handler.activity;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, resource.getIntrinsicWidth()), Math.max(1, resource.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        resource.draw(canvas);
        activity.profilePath = CommonUtils.saveBitmapToCache(activity, bitmap, UUID.randomUUID().toString());
        LoginActivity.requestLogin(activity, params);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        LoginActivity.requestLogin(handler.activity, params);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
