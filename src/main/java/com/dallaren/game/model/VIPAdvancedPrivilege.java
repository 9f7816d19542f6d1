package com.dallaren.game.model;

/** A VIP privilege (api/VIPAdvancedPrivileges); PrivilegeType "vip" is the advanced-edition download. */
public class VIPAdvancedPrivilege {
    public String PrivilegeType;
}
