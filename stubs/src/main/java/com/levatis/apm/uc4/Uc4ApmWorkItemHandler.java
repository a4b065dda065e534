// Stand-in for the APM host's base of a task handler that works against the engine.
package com.levatis.apm.uc4;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.levatis.apm.APMResult;
import com.uc4.communication.Connection;

public abstract class Uc4ApmWorkItemHandler
{
	protected final Logger log = LoggerFactory.getLogger(getClass());

	// Set by the host (TaskRunner) before execute() is called.
	Connection connection;
	Connection targetClient;

	public Connection getUc4Connection()
	{
		return connection;
	}

	public Connection getTargetClient()
	{
		return targetClient;
	}

	protected abstract APMResult execute();

	protected abstract void abort();
}
