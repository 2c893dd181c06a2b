/* Stand-in for PictureSelector 2.x (com.luck.picture.lib): written from the app's calls; not the library's code. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean gif = true;
    private boolean compress;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    /** Anything but PictureConfig.MULTIPLE picks one file. */
    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    /** Whether .gif files may be picked. */
    public PictureSelectionModel isGif(boolean enable) {
        gif = enable;
        return this;
    }

    /** With compress, LocalMedia.getCompressPath() gives the picked file itself. */
    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    /** No preview screen is shown: accepted, no effect. */
    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    /** No crop screen is shown: accepted, no effect. */
    public PictureSelectionModel enableCrop(boolean enable) {
        return this;
    }

    /**
     * Picks, newest first, up to the allowed count of image files (jpg, jpeg, png; gif if allowed) from
     * getExternalFilesDir(DIRECTORY_PICTURES) and getFilesDir()/Pictures, then, posted on the main looper,
     * calls the activity's onActivityResult(requestCode, RESULT_OK, data) - or RESULT_CANCELED with null
     * data when no file is found. obtainMultipleResult(data) gives the files.
     */
    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (activity.isDestroyed()) return;
                ArrayList<LocalMedia> picked = pick();
                Intent data = picked.isEmpty() ? null : new Intent().putExtra(PictureSelector.EXTRA_RESULT, picked);
                deliver(requestCode, picked.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
            }
        });
    }

    private ArrayList<LocalMedia> pick() {
        List<File> files = new ArrayList<>();
        collect(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), files);
        collect(new File(activity.getFilesDir(), "Pictures"), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int c = Long.compare(b.lastModified(), a.lastModified());
                return c != 0 ? c : a.getName().compareTo(b.getName());
            }
        });
        int max = camera || selectionMode != PictureConfig.MULTIPLE ? 1 : maxSelectNum;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < files.size() && i < max; i++) {
            String path = files.get(i).getAbsolutePath();
            picked.add(new LocalMedia(path, compress ? path : null));
        }
        return picked;
    }

    private void collect(File dir, List<File> out) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File f : list) {
            String name = f.getName().toLowerCase(Locale.US);
            if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || gif && name.endsWith(".gif"))) {
                out.add(f);
            }
        }
    }

    /** Activity.onActivityResult is protected: reached by reflection so no extra Activity (manifest entry) is needed. */
    private void deliver(int requestCode, int resultCode, Intent data) {
        try {
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
