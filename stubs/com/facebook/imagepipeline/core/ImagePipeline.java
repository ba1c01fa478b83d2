/** Stand-in for Fresco ImagePipeline (com.facebook.imagepipeline.core): images go through Glide, so this clears Glide's memory cache. */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ImagePipeline {

    private final Context context;

    public ImagePipeline(Context context) {
        this.context = context;
    }

    public void clearCaches() {
        Glide.get(context).clearMemory();
    }
}
