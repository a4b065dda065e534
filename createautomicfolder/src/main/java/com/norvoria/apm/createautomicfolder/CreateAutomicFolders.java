/*
 * Creates each missing folder along a slash-separated path in the Automation Engine, then reports
 * whether the full path now exists. execute walks the path one segment at a time, reading a fresh
 * folder tree each step and creating a segment under its parent when it is absent. Any exception,
 * including a rejected parameter, becomes an error message with return code 2 on the result.
 */
package com.norvoria.apm.createautomicfolder;

import com.norvoria.apm.exceptions.MandatoryParameterMissing;
import com.levatis.apm.annotations.APM;
import com.levatis.apm.annotations.BPMNParam;
import com.levatis.apm.uc4.Uc4ApmWorkItemHandler;
import com.uc4.api.Template;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.communication.requests.CreateObject;
import com.uc4.communication.requests.FolderTree;

@APM (category = "Automation Engine", description = "Create Automic Folders", displayName = "Create Automic Folders", tasktype = "CreateAutomicFolders", version= "1.00")
public class CreateAutomicFolders extends Uc4ApmWorkItemHandler
{
  // Filled from the BPMN mapping "folderName"; the loop skips the first split element, so a path
  // like "/A/B" is expected.
  @BPMNParam(mapping="folderName")
  private String sFolderName;
  
  @Override
  public CreateAutomicFoldersResult execute ()
  {
    CreateAutomicFoldersResult aResult = new CreateAutomicFoldersResult();
    
    try
    {
      if (sFolderName == null)
      {
        log.error("CreateAutomicFolders Foldername parameter is mandatory");
        throw new MandatoryParameterMissing("CreateAutomicFolders Foldername parameter is mandatory");
      }
      else if (sFolderName.length() <= 1)
      {
        log.error("CreateAutomicFolders Foldername parameter is mandatory");
        throw new MandatoryParameterMissing("CreateAutomicFolders Foldername parameter is mandatory");
      }
      else
      {
        String checkFolder = "";
        String[] splitFolder = sFolderName.split("/");
        
        // For "/A/B" the split gives ["", "A", "B"], so the loop handles "A" then "B", building
        // "/A" and then "/A/B".
        for (int cnt=1; cnt<splitFolder.length; cnt++)
        {
          // The tree is re-read every pass so that a folder created in the previous pass can be
          // found as the next parent.
          FolderTree folderTree = new FolderTree();
          getUc4Connection().sendRequestAndWait(folderTree);
          
          IFolder parentFolder;
          
          // The first segment hangs under the root; later segments use the path built so far,
          // which the previous pass found or created.
          if (cnt == 1)
          {
            parentFolder = folderTree.root();
          }
          else
          {
            parentFolder = folderTree.getFolder(checkFolder);
          }
          
          // check if folder exists
          checkFolder = checkFolder + "/" + splitFolder[cnt];
          
          // Creates only when the path is missing, so existing folders are reused.
          if (null == folderTree.getFolder(checkFolder))
          {
            CreateObject newFolder = new CreateObject(new UC4ObjectName(splitFolder[cnt]), Template.FOLD, parentFolder);
            getUc4Connection().sendRequestAndWait(newFolder);
          }
        }
        
        // A fresh tree is read and the whole original name is looked up; success is reported only
        // if it is found.
        FolderTree folderTree = new FolderTree();
        getUc4Connection().sendRequestAndWait(folderTree);
        
        if (folderTree.getFolder(sFolderName) != null)
        {
          aResult.setCreateFolderSucceed(true);
          aResult.setFolderName(sFolderName);
        }
        else
        {
          aResult.setCreateFolderSucceed(false);
        }
      }
    }
    catch (Exception e)
    {
      aResult.setErrorMsg("resultErrCreateFolder " + e.getMessage());
      log.error("errErrCreateFolder " + e.getMessage());
      aResult.setCreateFolderSucceed(false);
      aResult.setReturnCode(2);
    }
    
    return (aResult);
  }
  
  // Only logs; nothing is rolled back.
  protected void  abort()
  {
    log.debug("CreateFolder aborted");
  }
}
