package com.dallaren.game.enums;

/** Ad codes as the server sends them: the page an ad belongs to (AdPage) and its kind (AdType). */
public enum AdTypeEnum {
    HOME("首页", 1), TOPIC("专区", 2),
    LIST("列表", 1), POPUP("弹窗", 2), FLOAT("浮层", 3);

    private final String name;
    private final int value;

    AdTypeEnum(String name, int value) {
        this.name = name;
        this.value = value;
    }

    /** The code of a page or kind by its name; -1 for an unknown name, which matches no ad. */
    public static int getIntValue(String name) {
        for (AdTypeEnum e : values()) {
            if (e.name.equals(name)) return e.value;
        }
        return -1;
    }
}
