/*
 * Runs the folder handler through TaskRunner on a temporary engine directory, where each folder is
 * a subdirectory, and checks the result together with the directories created.
 */
package com.norvoria.apm.createautomicfolder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.levatis.apm.uc4.TaskRunner;
import com.uc4.communication.Connection;

class CreateAutomicFoldersTest
{
  @TempDir
  Path engine;
  
  private CreateAutomicFoldersResult run(Map<String, String> params) throws Exception
  {
    return (CreateAutomicFoldersResult) TaskRunner.run(CreateAutomicFolders.class, params, new Connection(engine, 100));
  }
  
  @Test
  void createsMissingLevels() throws Exception
  {
    // Only PROD exists beforehand, so both levels A and B have to be created for the path to
    // appear.
    Files.createDirectory(engine.resolve("PROD"));
    
    CreateAutomicFoldersResult result = run(Map.of("folderName", "/PROD/A/B"));
    
    assertTrue(result.isCreateFolderSucceed());
    assertEquals("/PROD/A/B", result.getFolderName());
    assertTrue(Files.isDirectory(engine.resolve("PROD/A/B")));
  }
  
  @Test
  void missingOrTooShortNameFails() throws Exception
  {
    // An empty map leaves the folderName field null, since TaskRunner sets unmapped parameters to
    // null; "/" names no level at all; both cases must give code 2 and the same message.
    for (Map<String, String> params : List.of(Map.<String, String>of(), Map.of("folderName", "/")))
    {
      CreateAutomicFoldersResult result = run(params);
      assertFalse(result.isCreateFolderSucceed());
      assertEquals(2, result.getReturnCode());
      assertEquals("resultErrCreateFolder CreateAutomicFolders Foldername parameter is mandatory", result.getErrorMsg());
    }
  }
}
