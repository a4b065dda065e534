/*
 * Runs the activate/deactivate handler through TaskRunner on a temporary engine that holds job
 * JOBS.A and workflow JOBP.FLOW, then inspects the raw object files. The workflow lists JOBS.A
 * twice, as task.0 and task.2, so the tests can tell a change to the first matching task from a
 * change to all of them. Without WorkflowName, the job's own active header key is expected to
 * change; with it, only the workflow's task entries change.
 */
package com.norvoria.apm.deactiveobjects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.levatis.apm.uc4.TaskRunner;
import com.uc4.communication.Connection;

class DeActivateObjectTest {

	@TempDir
	Path engine;

	@BeforeEach
	void layOut() throws Exception {
		Files.createDirectory(engine.resolve("PROD"));
		// JOBS.A starts without an active key, so a file that still doesn't contain "active"
		// proves the job itself was left alone.
		Files.writeString(engine.resolve("PROD/JOBS.A"), "type=JOBS\n");
		// Each task.N value is name|active, the form JobPlan reads and writes back.
		Files.writeString(engine.resolve("PROD/JOBP.FLOW"),
				"type=JOBP\ntask.0=JOBS.A|true\ntask.1=JOBS.B|true\ntask.2=JOBS.A|true\n");
	}

	private DeActivateObjectResult run(Map<String, String> params) throws Exception {
		return (DeActivateObjectResult) TaskRunner.run(DeActivateObject.class, params, new Connection(engine, 100));
	}

	/**
	 * The raw text is read and checked with contains, because Properties.store gives no fixed key
	 * order, and every key here is unique.
	 */
	private String read(String file) throws Exception {
		return Files.readString(engine.resolve(file));
	}

	@Test
	void setsObjectsOwnFlag() throws Exception {
		// "False" with a capital letter is accepted; getObjectActivated reports that the run
		// succeeded, so it is true here even though the flag is set to false.
		assertTrue(run(Map.of("ObjectName", "JOBS.A", "SetActive", "False")).getObjectActivated());
		assertTrue(read("PROD/JOBS.A").contains("active=false"));
	}

	@Test
	void setsFirstTaskOfWorkflowOrAll() throws Exception {
		assertTrue(run(Map.of("ObjectName", "JOBS.A", "WorkflowName", "JOBP.FLOW", "SetActive", "false")).getObjectActivated());
		String flow = read("PROD/JOBP.FLOW");
		assertTrue(flow.contains("task.0=JOBS.A|false"));
		assertTrue(flow.contains("task.1=JOBS.B|true"));
		assertTrue(flow.contains("task.2=JOBS.A|true"));
		assertFalse(read("PROD/JOBS.A").contains("active"));

		// After the first run task.0 is already false; ApplyToAllJobs "yes" is expected to switch
		// the later JOBS.A entry task.2 too, while JOBS.B keeps true.
		run(Map.of("ObjectName", "JOBS.A", "WorkflowName", "JOBP.FLOW", "SetActive", "false", "ApplyToAllJobs", "yes"));
		flow = read("PROD/JOBP.FLOW");
		assertTrue(flow.contains("task.1=JOBS.B|true"));
		assertTrue(flow.contains("task.2=JOBS.A|false"));
	}

	@Test
	void errorsReturnCode101() throws Exception {
		// These failures give return code 101, unlike the code 2 of the other handlers' tests, and
		// "off" is not accepted as a boolean.
		assertError(Map.of("SetActive", "false"), "resultErrDeActivateObject eDeActivateObject Object name parameter is missing");
		assertError(Map.of("ObjectName", "JOBS.NONE", "SetActive", "false"),
				"resultErrDeActivateObject eDeActivateObject Object 'JOBS.NONE' is not available");
		assertError(Map.of("ObjectName", "JOBS.A", "SetActive", "off"),
				"resultErrDeActivateObject eDeActivateObject SetActive Parameter is not true or false");
		// JOBS.C exists but is no task of the workflow, which gives its own error.
		Files.writeString(engine.resolve("PROD/JOBS.C"), "type=JOBS\n");
		assertError(Map.of("ObjectName", "JOBS.C", "WorkflowName", "JOBP.FLOW", "SetActive", "false"),
				"resultErrDeActivateObject eDeActivateObject Object 'JOBS.C' is not a task of 'JOBP.FLOW'");
		// None of the failed runs may have written an active key to JOBS.A.
		assertFalse(read("PROD/JOBS.A").contains("active"));
	}

	private void assertError(Map<String, String> params, String message) throws Exception {
		DeActivateObjectResult result = run(params);
		assertFalse(result.getObjectActivated());
		assertEquals(101, result.getReturnCode());
		assertEquals(message, result.getErrorMsg());
	}
}
