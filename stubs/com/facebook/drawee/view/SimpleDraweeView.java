/**
 * Stand-in for Fresco SimpleDraweeView (com.facebook.drawee.view): an ImageView that shows
 * "res:///<id>" URIs as resources, loads http(s) URIs with Glide, and leaves others to ImageView.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class SimpleDraweeView extends ImageView {

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri == null) {
            super.setImageURI(null);
            return;
        }
        String scheme = uri.getScheme();
        if ("res".equals(scheme)) {
            String path = uri.getPath();
            try {
                setImageResource(Integer.parseInt(path == null ? "" : path.replace("/", "")));
                return;
            } catch (NumberFormatException ignored) {
                // not a resource id: fall through to ImageView
            }
        } else if ("http".equals(scheme) || "https".equals(scheme)) {
            Glide.with(getContext()).load(uri).into(this);
            return;
        }
        super.setImageURI(uri);
    }
}
