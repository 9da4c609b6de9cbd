// Stand-in for the ad library's AdError (shrunk name h): a() the code, b() the message.
package com.facebook.ads;

public class h {
    private final int code;
    private final String message;

    h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
