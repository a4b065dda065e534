// Stand-in for the client API's earliest-start settings of a workflow task, which hold its active flag.
package com.uc4.api.objects;

public class JobPlanEarliest
{
	boolean active;

	public void setActive(boolean active)
	{
		this.active = active;
	}
}
