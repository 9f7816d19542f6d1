// Stand-in for the native script decryption library: the parameters of a key derivation.
package com.cyjh.cjencrypt;

public class CJEncrypt {
    String source;
    int cryptType, purpose, index;

    public void setSource(String source) {
        this.source = source;
    }

    public void setCryptType(int cryptType) {
        this.cryptType = cryptType;
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
