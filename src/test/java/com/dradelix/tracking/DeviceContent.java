package com.dradelix.tracking;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's content that other apps keep: the media store's photos (album, path, date added),
 * newest first and by album (a photo's reader keeps its own file: the media store has no other
 * form of it), and the document that the document picker hands over (its name, size and bytes;
 * written to where the person saves a new document), for the picker's URIs only.
 */
public class DeviceContent extends ContentProvider {
    public static final String DOCUMENTS = "com.android.externalstorage.documents";
    public static final List<Object[]> images = new ArrayList<>();
    public static File document;

    /** Puts the media store and the document provider on the phone. */
    public static void install() {
        Robolectric.setupContentProvider(DeviceContent.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(DeviceContent.class, DOCUMENTS);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        if (DOCUMENTS.equals(uri.getAuthority())) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{document.getName(), document.length()});
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(projection);
        List<Object[]> rows = new ArrayList<>(images);
        rows.sort((a, b) -> Long.compare((Long) b[2], (Long) a[2]));
        for (Object[] image : rows) {
            if (args == null || args[0].equals(image[0])) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    row[i] = projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? image[0] : image[1];
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!DOCUMENTS.equals(uri.getAuthority())) {
            throw new FileNotFoundException("not a document: " + uri);
        }
        return ParcelFileDescriptor.open(document, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
