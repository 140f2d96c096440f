/*
 * Runnable bound to one MessageItemView whose run calls that view's runPendingAction. Each
 * lambdaFactory$ call builds a new instance holding its own reference.
 */
package com.lorrarex.zeus.widget;

final /* synthetic */ class MessageItemView$$Lambda$5 implements Runnable {
    private final MessageItemView arg$1;

    private MessageItemView$$Lambda$5(MessageItemView messageItemView) {
        this.arg$1 = messageItemView;
    }

    public static Runnable lambdaFactory$(MessageItemView messageItemView) {
        return new MessageItemView$$Lambda$5(messageItemView);
    }

    @Override
    public void run() {
        this.arg$1.runPendingAction();
    }
}
