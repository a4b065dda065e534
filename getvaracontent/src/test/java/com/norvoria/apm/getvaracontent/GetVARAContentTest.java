/*
 * Runs the VARA-reading handler through TaskRunner on a temporary engine holding VARA.HOSTS, whose
 * rows are key|value1|value2. The tests check how matching rows are joined with "|" into one
 * string per column, how the counts are reported, and which errors give code 2.
 */
package com.norvoria.apm.getvaracontent;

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

class GetVARAContentTest
{
	@TempDir
	Path engine;

	@BeforeEach
	void layOut() throws Exception
	{
		Files.createDirectory(engine.resolve("PROD"));
		// FR01 sits between DE01 and DE02 so that a filter has to skip a middle row while keeping
		// row order.
		Files.writeString(engine.resolve("PROD/VARA.HOSTS"),
				"type=VARA\nrow.0=DE01|berlin|22\nrow.1=FR01|paris|23\nrow.2=DE02|bonn|24\n");
	}

	private GetVARAContentResult run(Map<String, String> params) throws Exception
	{
		return (GetVARAContentResult) TaskRunner.run(GetVARAContent.class, params, new Connection(engine, 100));
	}

	@Test
	void joinsMatchingRows() throws Exception
	{
		// DE.* matches DE01 and DE02, so each column joins two values; column 3 stays empty
		// because the rows have only two values after the key.
		GetVARAContentResult result = run(Map.of("VARAName", "VARA.HOSTS", "KeyFilter", "DE.*"));

		assertTrue(result.getVARAContentSucceed());
		assertEquals("DE01|DE02", result.getAllKeys());
		assertEquals("berlin|bonn", result.getAllValuesColumn1());
		assertEquals("22|24", result.getAllValuesColumn2());
		assertEquals("", result.getAllValuesColumn3());
		// The counts are expected to cover the whole VARA rather than the matches: 3 rows though
		// only 2 match, and 3 columns counting the key.
		assertEquals(3, result.getNumberOfRecords());
		assertEquals(3, result.getNumberOfColumns());
	}

	@Test
	void noFilterMatchesEveryKey() throws Exception
	{
		// Without KeyFilter, every key is returned in row order.
		assertEquals("DE01|FR01|DE02", run(Map.of("VARAName", "VARA.HOSTS")).getAllKeys());
	}

	@Test
	void emptyVaraGivesNoRecords() throws Exception
	{
		// A VARA with no row.N keys still counts as a success with code 0 and gives empty strings.
		Files.writeString(engine.resolve("PROD/VARA.EMPTY"), "type=VARA\n");
		GetVARAContentResult result = run(Map.of("VARAName", "VARA.EMPTY"));

		assertTrue(result.getVARAContentSucceed());
		assertEquals(0, result.getReturnCode());
		assertEquals(0, result.getNumberOfRecords());
		assertEquals("", result.getAllKeys());
	}

	@Test
	void errorsReturnCode2() throws Exception
	{
		// With no parameters, VARAName is null; the expected message repeats the "GetVARAContent:"
		// prefix.
		GetVARAContentResult result = run(Map.of());
		assertFalse(result.getVARAContentSucceed());
		assertEquals(2, result.getReturnCode());
		assertEquals("GetVARAContent: GetVARAContent: VARA name parameter is missing", result.getErrorMsg());

		result = run(Map.of("VARAName", "VARA.NONE"));
		assertEquals(2, result.getReturnCode());
		assertEquals("GetVARAContent: The VARA 'VARA.NONE' is not available or can not be opened", result.getErrorMsg());
	}
}
