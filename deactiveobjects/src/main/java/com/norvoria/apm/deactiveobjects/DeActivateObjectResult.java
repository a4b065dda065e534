/*
 * Holds the outcome of the activation handler: besides the base result, a flag that stays false
 * until execute completes without error.
 */
package com.norvoria.apm.deactiveobjects;

import com.levatis.apm.APMResult;

public class DeActivateObjectResult extends APMResult {
	private boolean objectActivated;
	
	public DeActivateObjectResult()
	{
		objectActivated = false;
	}

	public boolean getObjectActivated() {
		return objectActivated;
	}

	public void setObjectActivated(boolean objectActivated) {
		this.objectActivated = objectActivated;
	}
}
