package com.baidu.tts.m;

/**
 * 参数相关的数据
 *
 */
public class d<T> extends com.baidu.tts.n.a<T> {

    private String a = "5";

    private String b_3 = "5";

    private String c_3 = "5";

    private String d_2 = com.baidu.tts.f.h.ZH.a();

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
        return d_2;
    }

    public void i(String d_2) {
        this.d_2 = d_2;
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
        return b_3;
    }

    public void l(String b_3) {
        this.b_3 = b_3;
    }

    public String x() {
        return c_3;
    }

    public void m(String c_3) {
        this.c_3 = c_3;
    }

}
