/*
 * Declares the four calls that the binder stub in this package unpacks and dispatches:
 * sendMessage, transformText, getMessage and reset.
 */
package com.jalvenix.network.service;

import android.os.IInterface;

public interface ExtendedNetworkService extends IInterface {
    void sendMessage(String number);
    CharSequence transformText(CharSequence text);
    CharSequence getMessage();
    void reset();
}
