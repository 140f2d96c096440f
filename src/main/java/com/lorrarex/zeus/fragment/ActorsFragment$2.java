package com.lorrarex.zeus.fragment;

import com.annimon.stream.function.Consumer;

/**
 * The lips videos of the chosen tags, handled as the whole list's are.
 */
class ActorsFragment$2 extends ActorsSupportFragment$1 {
    ActorsFragment$2(ActorsFragment fragment) {
        super(fragment);
    }

    @Override
    Consumer handler(String dir, String partSuffix, String suffix) {
        return ActorsFragment$2$$Lambda$1.lambdaFactory$(dir, partSuffix, suffix);
    }
}
