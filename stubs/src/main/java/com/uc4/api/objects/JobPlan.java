// Stand-in for the client API's JOBP object (workflow): tasks task.0, task.1, ... each name|active.
package com.uc4.api.objects;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * Loads tasks from numbered keys and writes them back, renumbered, before the base save.
 */
public class JobPlan extends UC4Object
{
	private final List<JobPlanTask> tasks = new ArrayList<>();

	public JobPlan(Path file, Properties props)
	{
		super(file, props);
		for (String[] fields : readList("task."))
		{
			tasks.add(new JobPlanTask(fields[0], Boolean.parseBoolean(fields[1])));
		}
	}

	public Iterator<JobPlanTask> taskIterator()
	{
		return tasks.iterator();
	}

	@Override
	public void write() throws IOException
	{
		List<String> values = new ArrayList<>();
		tasks.forEach(task -> values.add(task.getTaskName() + "|" + task.earliest().active));
		writeList("task.", values);
		super.write();
	}
}
