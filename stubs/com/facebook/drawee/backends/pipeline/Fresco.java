/** Stand-in for Fresco (com.facebook.drawee.backends.pipeline): holds the ImagePipeline stand-in. */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {

    private static ImagePipeline imagePipeline;

    public static void initialize(Context context, ImagePipelineConfig config) {
        // Ignores config; Fresco builds its pipeline from it.
        imagePipeline = new ImagePipeline(context.getApplicationContext());
    }

    public static ImagePipeline getImagePipeline() {
        return imagePipeline;
    }
}
