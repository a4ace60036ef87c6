package com.weltedor.ldip.utils;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.weltedor.ldip.GlideApp;

public class GlideLoader {
    /**
     * Loads a drawable resource into the view, tied to the fragment's lifecycle.
     */
    public static void load(Fragment fragment, int resId, ImageView imageView) {
        GlideApp.with(fragment).load(resId).into(imageView);
    }
}
