/*
 * Checked exception for a missing LOGIN object when creation is off.
 */
package com.norvoria.apm.exceptions;

public class LoginObjectNotAvailable extends Exception {

	public LoginObjectNotAvailable() {
		super();

	}

	public LoginObjectNotAvailable(String message) {
		super(message);

	}
}
