/*
 * Checked exception for a missing template named to duplicate from.
 */
package com.norvoria.apm.exceptions;

public class TemplateNotAvailable extends Exception {

	public TemplateNotAvailable() {
		super();

	}

	public TemplateNotAvailable(String message) {
		super(message);

	}
}
