package obfuscated.app.core;

import com.facebook.share.model.SharePhoto;

import org.json.JSONObject;

/** Turns a photo to share into the JSON that a share request carries. */
public interface AttachmentConverter {
    JSONObject toJson(SharePhoto photo);
}
