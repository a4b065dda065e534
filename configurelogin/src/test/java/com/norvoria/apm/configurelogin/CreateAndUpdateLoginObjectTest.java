/*
 * Runs the login-object handler through TaskRunner against a temporary engine directory and checks
 * both the returned result and the object files left behind. Each test starts from a PROD folder
 * that holds LOGIN.TPL with one WIN01 definition, and from the shared params map, which single
 * tests extend or trim before calling run(). Written objects are loaded back as Properties, where
 * each login.N key holds host|type|user|password.
 */
package com.norvoria.apm.configurelogin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.levatis.apm.uc4.TaskRunner;
import com.uc4.communication.Connection;

class CreateAndUpdateLoginObjectTest {

	/**
	 * JUnit gives every test a fresh directory, and Connection treats it as the engine's root
	 * folder "/", so PROD below it is the folder /PROD.
	 */
	@TempDir
	Path engine;

	/**
	 * The map is copied into a HashMap because Map.of is immutable and tests put and remove
	 * entries; JUnit builds a new instance per test method, so those changes never carry over.
	 */
	private final Map<String, String> params = new HashMap<>(Map.of("ObjectName", "LOGIN.APP", "AgentName", "win01",
			"Type", "WINDOWS", "Username", "app", "Password", "pw"));

	@BeforeEach
	void layOut() throws Exception {
		Files.createDirectory(engine.resolve("PROD"));
		// LOGIN.TPL serves as the template in the first test and as the existing object in
		// addsDefinitionForNewAgent; its host is uppercase WIN01, while params give win01.
		Files.writeString(engine.resolve("PROD/LOGIN.TPL"), "type=LOGIN\nlogin.0=WIN01|WINDOWS|old|x\n");
	}

	private CreateAndUpdateLoginObjectResult run() throws Exception {
		return (CreateAndUpdateLoginObjectResult) TaskRunner.run(CreateAndUpdateLoginObject.class, params,
				new Connection(engine, 100));
	}

	/**
	 * The file is loaded as Properties rather than compared as text, because Properties.store
	 * writes a date comment line and keeps no key order.
	 */
	private Properties read(String file) throws Exception {
		Properties props = new Properties();
		try (Reader reader = Files.newBufferedReader(engine.resolve(file))) {
			props.load(reader);
		}
		return props;
	}

	/**
	 * The test expects the template's WIN01 definition to be replaced by the win01 one, leaving
	 * login.0 only, plus header title and archive keys set from the params.
	 */
	@Test
	void createsFromTemplateAndReplacesDefinitionOfAgent() throws Exception {
		params.putAll(Map.of("CreateLoginNotExists", "TRUE", "LoginObjectTemplateName", "LOGIN.TPL",
				"DestinationFolder", "/PROD", "ObjectTitle", "App", "ArchiveKey1", "K1", "ArchiveKey2", "K2"));

		CreateAndUpdateLoginObjectResult result = run();

		assertTrue(result.isCreateAndUpdateLoginObjectSucceed());
		assertEquals("LOGIN.APP", result.getObjectName());
		Properties login = read("PROD/LOGIN.APP");
		assertEquals("win01|WINDOWS|app|pw", login.getProperty("login.0"));
		assertFalse(login.containsKey("login.1"));
		assertEquals("App", login.getProperty("title"));
		assertEquals("K1", login.getProperty("archiveKey1"));
		assertEquals("K2", login.getProperty("archiveKey2"));
	}

	@Test
	void createsBlankInNoFolderWithoutTemplateOrFolder() throws Exception {
		// With neither template nor DestinationFolder given, the new object is expected under
		// NO_FOLDER.
		params.put("CreateLoginNotExists", "true");

		assertTrue(run().isCreateAndUpdateLoginObjectSucceed());
		assertEquals("win01|WINDOWS|app|pw", read("NO_FOLDER/LOGIN.APP").getProperty("login.0"));
	}

	@Test
	void addsDefinitionForNewAgent() throws Exception {
		// LNX01 matches no existing host, so the old definition stays as login.0 and the new one
		// is appended as login.1.
		params.put("ObjectName", "LOGIN.TPL");
		params.put("AgentName", "LNX01");

		assertTrue(run().isCreateAndUpdateLoginObjectSucceed());
		Properties login = read("PROD/LOGIN.TPL");
		assertEquals("WIN01|WINDOWS|old|x", login.getProperty("login.0"));
		assertEquals("LNX01|WINDOWS|app|pw", login.getProperty("login.1"));
	}

	@Test
	void errorsReturnCode2() throws Exception {
		// Each case reuses params as changed by the previous one, so the order matters: first no
		// password, then a missing object without the create flag, then a missing template with
		// it.
		params.remove("Password");
		assertError("ConfigureLOGINObject ConfigureLOGINObjectResult: Password parameter is missing");

		params.put("Password", "pw");
		assertError("ConfigureLOGINObject ConfigureLOGINObjectResult: Login Object 'LOGIN.APP' is not available");

		params.putAll(Map.of("CreateLoginNotExists", "true", "LoginObjectTemplateName", "LOGIN.NONE"));
		assertError("ConfigureLOGINObject ConfigureLOGINObjectResult: Template 'LOGIN.NONE' is not available");
		// The failed creation must leave no half-made object file behind.
		assertFalse(Files.exists(engine.resolve("NO_FOLDER/LOGIN.APP")));
	}

	/**
	 * Every failure is expected to give return code 2 and exactly this message.
	 */
	private void assertError(String message) throws Exception {
		CreateAndUpdateLoginObjectResult result = run();
		assertFalse(result.isCreateAndUpdateLoginObjectSucceed());
		assertEquals(2, result.getReturnCode());
		assertEquals(message, result.getErrorMsg());
	}
}
