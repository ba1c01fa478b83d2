/** Stand-in for Baidu TTS SDK text-encoding enum com.baidu.tts.f.d (only so com.baidu.tts.m.d compiles). */
package com.baidu.tts.f;

public enum d {
    UTF8("0", "UTF-8");

    private final String code;
    private final String charset;

    d(String code, String charset) {
        this.code = code;
        this.charset = charset;
    }

    /** Encoding code sent to the service. */
    public String a() {
        return code;
    }

    /** Java charset name. */
    public String b() {
        return charset;
    }
}
