/** Stand-in for Fresco RequestLoggingListener (com.facebook.imagepipeline.listener): does nothing. */
package com.facebook.imagepipeline.listener;

public class RequestLoggingListener implements RequestListener {
}
