/** Stand-in for Baidu TTS SDK language enum com.baidu.tts.f.h (only so com.baidu.tts.m.d compiles). */
package com.baidu.tts.f;

public enum h {
    ZH;

    public String a() {
        return "ZH";
    }
}
