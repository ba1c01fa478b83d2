/** Stand-in for Baidu TTS SDK base class com.baidu.tts.n.a (only so com.baidu.tts.m.d compiles). */
package com.baidu.tts.n;

public class a<T> {
}
