// Stand-in for the virtual-app engine: the users of the virtual space; user 0 always exists and is the one the host runs as.
package com.lody.virtual.os;

import java.util.Map;
import java.util.TreeMap;

public class VUserManager {
    private static final VUserManager INSTANCE = new VUserManager();
    private final Map<Integer, VUserInfo> users = new TreeMap<>();

    private VUserManager() {
        users.put(0, new VUserInfo(0, "Space 1", VUserInfo.FLAG_ADMIN));
    }

    public static VUserManager get() {
        return INSTANCE;
    }

    public synchronized VUserInfo getUserInfo(int id) {
        return users.get(id);
    }

    /** A new user with the next free id. */
    public synchronized VUserInfo createUser(String name, int flags) {
        int id = 0;
        while (users.containsKey(id)) id++;
        VUserInfo u = new VUserInfo(id, name, flags);
        users.put(id, u);
        return u;
    }

    /** The name of the calling user (always user 0 here). */
    public synchronized String getUserName() {
        return users.get(0).name;
    }
}
