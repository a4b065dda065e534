/*
 * Holds the outcome of a folder-creation run: a success flag that stays false until it is set, and
 * the folder path, which stays empty unless the folder was confirmed.
 */
package com.norvoria.apm.createautomicfolder;

import com.levatis.apm.APMResult;

public class CreateAutomicFoldersResult extends APMResult
{
  private boolean createFolderSucceed = false;
  private String folderName = "";
  
  public boolean isCreateFolderSucceed()
  {
    return createFolderSucceed;
  }
  
  public void setCreateFolderSucceed(boolean createFolderSucceed)
  {
    this.createFolderSucceed = createFolderSucceed;
  }
  
  public String getFolderName()
  {
    return folderName;
  }
  
  public void setFolderName(String folderName)
  {
    this.folderName = folderName;
  }
}
