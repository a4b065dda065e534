package com.norvoria.apm.configurelogin;

import com.levatis.apm.APMResult;

public class CreateAndUpdateLoginObjectResult extends APMResult {
	/**
	 * A failed or errored run keeps these defaults, so the object name stays empty.
	 */
	private boolean createAndUpdateLoginObjectSucceed = false;
	private String objectName = "";

	public boolean isCreateAndUpdateLoginObjectSucceed() {
		return createAndUpdateLoginObjectSucceed;
	}

	public void setCreateAndUpdateLoginObjectSucceed(boolean createAndUpdateLoginObjectSucceed) {
		this.createAndUpdateLoginObjectSucceed = createAndUpdateLoginObjectSucceed;
	}

	public String getObjectName() {
		return objectName;
	}

	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
}
