/*
 * Turns the active flag of an automation object on or off, either on the object's own header or on
 * the matching task or tasks inside a named workflow. execute checks the four string parameters
 * and confirms by a name search that the object exists. It then opens the target, edits it, saves
 * it and closes it over the shared connection, in that order. Every failure is caught in one place
 * and turned into a result with return code 101 and an error message.
 */
package com.norvoria.apm.deactiveobjects;

import com.norvoria.apm.exceptions.JobCreationException;
import com.norvoria.apm.exceptions.JobNotFoundException;
import com.norvoria.apm.exceptions.MandatoryParameterMissing;
import com.levatis.apm.annotations.APM;
import com.levatis.apm.annotations.BPMNParam;
import com.levatis.apm.uc4.Uc4ApmWorkItemHandler;
import com.uc4.api.SearchResultItem;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.ConsoleEvent;
import com.uc4.api.objects.DatabaseEvent;
import com.uc4.api.objects.FileEvent;
import com.uc4.api.objects.FileTransfer;
import com.uc4.api.objects.Job;
import com.uc4.api.objects.JobPlan;
import com.uc4.api.objects.JobPlanEarliest;
import com.uc4.api.objects.JobPlanTask;
import com.uc4.api.objects.Schedule;
import com.uc4.api.objects.Script;
import com.uc4.api.objects.TimeEvent;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.requests.CloseObject;
import com.uc4.communication.requests.OpenObject;
import com.uc4.communication.requests.SaveObject;
import com.uc4.communication.requests.SearchObject;

import java.io.IOException;
import java.util.Iterator;

@APM(
		category = "Automation Engine", 
		description = "Deactivate an Automic Object", 
		displayName = "DeActivate Object", 
		tasktype = "DeActivateObject", 
		version = "2.0"
		)

public class DeActivateObject extends Uc4ApmWorkItemHandler
{	
	/**
	 * Object to change. In workflow mode it is also compared, ignoring case, with the workflow's
	 * task names.
	 */
	@BPMNParam(mapping = "ObjectName")
	private String sObjectName;

	/**
	 * Workflow that holds the task to change; null or empty switches to changing the object's own
	 * header.
	 */
	@BPMNParam(mapping = "WorkflowName")
	private String sWrkflowName;

	/**
	 * Must be "true" or "false", ignoring case; any other value fails the call.
	 */
	@BPMNParam(mapping = "SetActive")
	private String setActive;
	
	/**
	 * Only the value "false" (ignoring case, and the default when null) stops after the first
	 * matching task; any other value updates every matching task.
	 */
	@BPMNParam(mapping = "ApplyToAllJobs")
	private String applyToAll;

	@Override
	public DeActivateObjectResult execute()
	{
		DeActivateObjectResult result = new DeActivateObjectResult();
		try {
			if ( sObjectName == null ) {
				log.error("dDeActivateObject Object name parameter is missing");
				throw new MandatoryParameterMissing(
						"eDeActivateObject Object name parameter is missing");
			}

			// Only whether the returned folder is empty is tested, so an object that cannot be
			// found fails here, before SetActive is even checked.
			if (searchForObjectFolder(sObjectName).length()==0) {
				log.error("dDeActivateObject Object '" + sObjectName + "' is not available");
				throw new JobCreationException(
						"eDeActivateObject Object '" + sObjectName + "' is not available");
			}

			if ( setActive == null ) {
				log.error("dDeActivateObject: SetActive Parameter is missing");
				throw new MandatoryParameterMissing(
						"eDeActivateObject SetActive Parameter is missing");
			}
			
			if ( applyToAll == null ) {
				applyToAll = "false";
			}

			// The initial value is always overwritten by one of the two branches below, or the
			// call fails.
			boolean bStatus=true;
			if ( setActive.equalsIgnoreCase("true") ) {
				bStatus=true;
			} else if ( setActive.equalsIgnoreCase("false") ) {
				bStatus=false;
			} else {
				log.error("dDeActivateObject: SetActive Parameter is not true or false");
				throw new MandatoryParameterMissing("eDeActivateObject SetActive Parameter is not true or false");
			}
			
			if ( sWrkflowName == null ) {
				sWrkflowName="";
			}

			if ( sWrkflowName.length() != 0 ) {
				log.debug("eDeActivateObject - Start configuring the Workflow Object");
				UC4ObjectName objName = new UC4ObjectName(sWrkflowName);

				// Open Job Plan object
				OpenObject openWrkObject = new OpenObject(objName);
				getUc4Connection().sendRequestAndWait(openWrkObject);
				// If the named workflow is not a JobPlan, the cast throws and the catch below
				// reports return code 101.
				JobPlan wrkObject = (JobPlan) openWrkObject.getUC4Object();

				if (wrkObject == null) {
					log.error("errDeActivateObject UC4Object is NULL");
					throw new JobCreationException(
							"eDeActivateObject UC4Object is NULL.");
				}
				log.debug("eDeActivateObject - wrkObject not NULL");
				// Set the active flag of the matching task(s) in the workflow

				boolean bTaskFound=false;
				Iterator<JobPlanTask> wrkJobIterator=wrkObject.taskIterator();			
				while (wrkJobIterator.hasNext()) { 
					JobPlanTask wrkJob = wrkJobIterator.next();	
					// Several tasks can carry the same name, which is why the loop only breaks
					// when ApplyToAll is "false".
					if ( wrkJob.getTaskName().equalsIgnoreCase(sObjectName) ) {
						// The flag is set on this task's earliest settings, so the referenced
						// object's own header is left untouched.
						JobPlanEarliest wrkJobEarl = wrkJob.earliest();
						wrkJobEarl.setActive(bStatus);
						bTaskFound=true;
						
						if ( applyToAll.equalsIgnoreCase("false") ) {
				    		break;	
						}
					}
				}
				
				// The workflow is saved even when no task matched; an unknown task name is reported
				// after the close.
				log.debug("eDeActivateObject - Save Workflow Object");
				SaveObject save = new SaveObject(wrkObject);
				getUc4Connection().sendRequestAndWait(save);
				
				// Close is sent before the save result is checked, so the opened workflow is
				// closed even when the save reported a problem.
				CloseObject close = new CloseObject(wrkObject);
		        getUc4Connection().sendRequestAndWait(close);		
				if (save.getMessageBox() != null) {
					throw new Exception(save.getMessageBox().getText());
				}
				// This check follows the save and close, so a name with no matching task still
				// leaves a saved, closed workflow behind before the error is raised.
				if (!bTaskFound) {
					throw new JobNotFoundException(
							"eDeActivateObject Object '" + sObjectName + "' is not a task of '" + sWrkflowName + "'");
				}
			} else {
				// Set the active flag on the object itself
				log.debug("eDeActivateObject - Workflow is not set mode");	
				UC4ObjectName execObjectName = new UC4ObjectName(sObjectName);
				OpenObject oOpenExecObject = new OpenObject(execObjectName);
				getUc4Connection().sendRequestAndWait(oOpenExecObject);
				UC4Object oExecObject = oOpenExecObject.getUC4Object();		

				if (oExecObject == null) {
					log.error("errDeActivateObject UC4Object is NULL");
					throw new JobCreationException(
							"eDeActivateObject UC4Object is NULL.");
				}
				
				log.debug("eDeActivateObject - Start instance of");
				
				// Nine object types are handled; an object of any other type is saved and closed
				// unchanged and the call still ends as a success.
				if (oExecObject instanceof JobPlan) {
					((JobPlan)oExecObject).header().setActive(bStatus);
				}
			
				if (oExecObject instanceof Job) {
					((Job)oExecObject).header().setActive(bStatus);
				}
				
				if (oExecObject instanceof Schedule) {
					((Schedule)oExecObject).header().setActive(bStatus);
				}
				
				if (oExecObject instanceof Script) {
					((Script)oExecObject).header().setActive(bStatus);
				}
				
				if (oExecObject instanceof FileTransfer) {
					((FileTransfer)oExecObject).header().setActive(bStatus);
				}
			
				if (oExecObject instanceof FileEvent) {
					((FileEvent)oExecObject).header().setActive(bStatus);
				}
				
				if (oExecObject instanceof DatabaseEvent) {
					((DatabaseEvent)oExecObject).header().setActive(bStatus);
				}
				
				if (oExecObject instanceof TimeEvent) {
					((TimeEvent)oExecObject).header().setActive(bStatus);
				}
				
				if (oExecObject instanceof ConsoleEvent) {
					((ConsoleEvent)oExecObject).header().setActive(bStatus);
				}

				log.debug("eDeActivateObject - Saving Job Object");			
				SaveObject save = new SaveObject(oExecObject);
				getUc4Connection().sendRequestAndWait(save);
				// As in the workflow branch, closing comes before the save message check so the
				// object is not left open on failure.
				CloseObject close = new CloseObject(oExecObject);
				getUc4Connection().sendRequestAndWait(close);
				if (save.getMessageBox() != null) {
					throw new Exception(save.getMessageBox().getText());
				}
			}
		} catch (Exception e) {
			// Every failure, whether a missing parameter, a failed search, a bad cast or a save
			// message, ends here with code 101, and objectActivated stays false.
			result.setErrorMsg("resultErrDeActivateObject "+ e.getMessage());
			log.error("errDeActivateObject " + e.getMessage());
			result.setReturnCode(101);
			return result;
		}
		// Set to true on success whether the object was activated or deactivated.
		result.setObjectActivated(true);
		return result;
	}

	/**
	 * Only logs; no request to the engine is cancelled or undone.
	 */
	protected void abort(){
		log.debug("dDeActivateObject  aborted");
	}
	/**
	 * Searches for the given object and returns its folder path without the client number.
	 * @param sObjectName Object name for which search needs to be performed.
	 * @return Folder of the first found object, empty string if not found
	 * @throws IOException
	 * @throws Exception if the search returns a message box
	 */
	private String searchForObjectFolder(String sObjectName) throws IOException, Exception
	{
		// Returns the first hit's folder minus its four-digit client number, or "" when nothing is
		// found.
		SearchObject searchObject = new SearchObject();
		searchObject.setName(sObjectName);
		// The search is by name across every object type, so a hit of any type counts as existing.
		searchObject.selectAllObjectTypes();
		getUc4Connection().sendRequestAndWait(searchObject);

		// A message box from the search becomes an exception that execute's catch turns into code
		// 101.
		if (searchObject.getMessageBox() != null) {
			log.error("errDeActivateObject "+searchObject.getMessageBox().getText());
			throw new Exception(searchObject.getMessageBox().getText());
		}

		String location = "";
		Iterator<SearchResultItem> resultIterator = searchObject.resultIterator();
		if (!resultIterator.hasNext()) {
			log.error("errDeActivateObject Object '" + sObjectName + "' is not available - Create new object");
		}
		else {
			// Only the first hit is read, even when the name matches more than one result.
			SearchResultItem resultItem = resultIterator.next();
			String resultItemFolderPath = resultItem.getFolder();
			// Drops the client number, e.g. folder "0100/X" gives "/X" and the root "0100/" gives "/".
			location = resultItemFolderPath.substring(4);
		}
		return location;
	}
}
