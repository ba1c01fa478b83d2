/** Stand-in for Fresco ImagePipelineConfig (com.facebook.imagepipeline.core): the builder accepts and ignores the settings. */
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.imagepipeline.listener.RequestListener;

import java.util.Set;

public class ImagePipelineConfig {

    private ImagePipelineConfig() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {

        private Builder() {
        }

        /**
         * Unlike Fresco's builder, each setter here ignores its argument and just returns this.
         */
        public Builder setRequestListeners(Set<RequestListener> requestListeners) {
            return this;
        }

        public Builder setDownsampleEnabled(boolean downsampleEnabled) {
            return this;
        }

        public Builder setBitmapsConfig(Bitmap.Config config) {
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig();
        }
    }
}
