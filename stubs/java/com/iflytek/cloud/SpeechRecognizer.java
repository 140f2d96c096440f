// Stand-in for the iFlytek speech SDK's recognizer (the SDK is not served): it recognizes nothing
// and reports a successful init (code 0) at once.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {
    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        listener.onInit(0);
        return new SpeechRecognizer();
    }
}
