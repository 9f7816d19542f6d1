package com.dallaren.game.tools.event;

/** EventBus events of the cloud-hook state. */
public class UpdateHookEvent {

    /** The current order's cloud time ran out: the one-key-daily page shows and reloads. */
    public static class UpdateHookInfoEvent {
    }
}
