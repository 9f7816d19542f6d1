// Stand-in for the native script file decryption library: decodes nothing (null).
package com.cyjh.cjfileencrypt;

import android.content.Context;

public class FileEncryptJni {
    private static final FileEncryptJni INSTANCE = new FileEncryptJni();

    public static FileEncryptJni getInstance() {
        return INSTANCE;
    }

    public byte[] FileDecode(byte[] data, byte[] iv, byte[] key, Context context) {
        return null;
    }
}
