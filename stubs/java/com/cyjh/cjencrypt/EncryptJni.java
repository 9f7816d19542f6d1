// Stand-in for the native script decryption library: no native code here, so no key is derived (null), and encrypted scripts stay undecoded.
package com.cyjh.cjencrypt;

import android.content.Context;

public class EncryptJni {
    private static final EncryptJni INSTANCE = new EncryptJni();

    public static EncryptJni getInstance() {
        return INSTANCE;
    }

    public String Encrypt(CJEncrypt params, Context context) {
        return null;
    }
}
