package com.lorrarex.zeus.manager;

import com.lorrarex.zeus.R;
import com.lorrarex.zeus.ZeusApplication;

/**
 * Hands out what the actors are doing, one action after another, for the lines on the stage.
 */
public final class ActorActionManager {
    private static final ActorActionManager instance = new ActorActionManager();
    private int index = 0;

    public static ActorActionManager getInstance() {
        return instance;
    }

    public void reset() {
        index = 0;
    }

    public String nextAction() {
        String[] actions = ZeusApplication.getContext().getResources().getStringArray(R.array.actor_actions);
        return actions[index++ % actions.length];
    }
}
