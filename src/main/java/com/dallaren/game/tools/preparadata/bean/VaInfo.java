package com.dallaren.game.tools.preparadata.bean;

import java.io.Serializable;

/** The preset's virtual-space settings. */
public class VaInfo implements Serializable {
}
