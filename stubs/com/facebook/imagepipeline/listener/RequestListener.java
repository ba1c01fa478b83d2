/** Stand-in for Fresco RequestListener (com.facebook.imagepipeline.listener): a marker interface. */
package com.facebook.imagepipeline.listener;

public interface RequestListener {
}
