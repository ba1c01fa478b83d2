/*
 * Holds string-valued settings with defaults on top of the generic base class. Each setter
 * replaces one field and its getter returns it unchanged. q and r forward to the encoding enum
 * held in e, and u parses f as a number.
 */
package com.baidu.tts.m;

/**
 * 参数相关的数据
 *
 */
public class d<T> extends com.baidu.tts.n.a<T> {

    private String a = "5";

    private String b = "5";

    private String c = "5";

    private String d = com.baidu.tts.f.h.ZH.a();

    // 编码方式
    private com.baidu.tts.f.d e = com.baidu.tts.f.d.UTF8;

    private String f = "0";

    public String q() {
        return e.a();
    }

    public String r() {
        return e.b();
    }

    public void a(com.baidu.tts.f.d e) {
        this.e = e;
    }

    public String s() {
        return d;
    }

    public void i(String d) {
        this.d = d;
    }

    public void j(String f) {
        this.f = f;
    }

    public String t() {
        return f;
    }

    // 解析失败时返回0
    public long u() {
        long value = 0;
        try {
            // A null or non-numeric f such as "abc" throws here and falls through to 0, while "12"
            // yields 12.
            value = Long.parseLong(f);
        } catch (Exception e) {
        }
        return value;
    }

    public String v() {
        return a;
    }

    public void k(String a) {
        this.a = a;
    }

    public String w() {
        return b;
    }

    public void l(String b) {
        this.b = b;
    }

    public String x() {
        return c;
    }

    public void m(String c) {
        this.c = c;
    }

}
