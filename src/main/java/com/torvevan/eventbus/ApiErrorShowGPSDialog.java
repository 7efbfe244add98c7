/*
 * Carries one error string, fixed at construction and returned unchanged by its getter.
 */
package com.torvevan.eventbus;

public class ApiErrorShowGPSDialog {
	private final String errorString;

	public ApiErrorShowGPSDialog(String errorString) {
		this.errorString = errorString;
	}

	public String getErrorString() {
		return errorString;
	}

}
