/*
 * Singleton around the system TextToSpeech engine; init creates the engine and sets Chinese once
 * the engine reports success.
 */
package com.sellevan.xingcheng.util;

import android.speech.tts.TextToSpeech;

import com.sellevan.xingcheng.application.App;

import java.util.Locale;

/**
 * 语音播报（系统 TextToSpeech）
 */
public class TTSUtils {

    private static final TTSUtils INSTANCE = new TTSUtils();

    private TextToSpeech tts;

    public static TTSUtils getInstance() {
        return INSTANCE;
    }

    public void init() {
        // Setup finishes asynchronously, so the language is set only inside the callback.
        tts = new TextToSpeech(App.getContextInstance(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                tts.setLanguage(Locale.CHINA);
            }
        });
    }
}
