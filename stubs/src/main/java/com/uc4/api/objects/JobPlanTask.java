// Stand-in for the client API's task of a workflow.
package com.uc4.api.objects;

public class JobPlanTask
{
	private final String taskName;
	private final JobPlanEarliest earliest = new JobPlanEarliest();

	JobPlanTask(String taskName, boolean active)
	{
		this.taskName = taskName;
		earliest.active = active;
	}

	public String getTaskName()
	{
		return taskName;
	}

	public JobPlanEarliest earliest()
	{
		return earliest;
	}
}
