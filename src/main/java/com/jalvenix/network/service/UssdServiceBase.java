/*
 * Turns the four binder calls of ExtendedNetworkServiceStub into the four methods that a USSD
 * listener overrides: sendMessage gives setMmiString, transformText gives filterMessage,
 * getMessage gives getRunningText and reset gives clearMmiString.
 */
package com.jalvenix.network.service;

public abstract class UssdServiceBase extends ExtendedNetworkServiceStub {

	public abstract CharSequence getRunningText();

	public abstract CharSequence filterMessage(CharSequence text);

	public abstract void setMmiString(String number);

	public abstract void clearMmiString();

	@Override
	public void sendMessage(String number) {
		setMmiString(number);
	}

	@Override
	public CharSequence transformText(CharSequence text) {
		return filterMessage(text);
	}

	@Override
	public CharSequence getMessage() {
		return getRunningText();
	}

	@Override
	public void reset() {
		clearMmiString();
	}
}
