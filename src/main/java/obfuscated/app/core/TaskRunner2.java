package obfuscated.app.core;

import java.io.File;

/**
 * A background job whose kind picks the work. Kind 7 (the profile): the picked or captured picture
 * is shrunk into the cache (a GIF stays as it is) as the file to upload, then the profile gets
 * message 8 (upload it), or 9 when that failed.
 */
public final class TaskRunner2 extends Thread {
    public final Object owner;
    public final int kind;

    public TaskRunner2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ProfileFragment fragment = (ProfileFragment) owner;
                try {
                    String path = fragment.capturedImagePath;
                    fragment.pendingUploadPath = CommonUtils.compressImageToCache(fragment.activity, path, new File(path).getName());
                    fragment.handler.sendEmptyMessage(8);
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.handler.sendEmptyMessage(9);
                }
                return;
        }
    }
}
