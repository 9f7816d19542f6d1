// Stand-in for the virtual-app engine: a user (a separate copy of each app) of the virtual space.
package com.lody.virtual.os;

public class VUserInfo {
    public static final int FLAG_ADMIN = 0x2;
    public int id;
    public String name;
    public int flags;

    public VUserInfo(int id, String name, int flags) {
        this.id = id;
        this.name = name;
        this.flags = flags;
    }
}
